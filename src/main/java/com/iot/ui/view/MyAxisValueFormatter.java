package com.iot.ui.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y axis labels of the mileage chart: the value in km with at most one decimal, e.g. "12.5km".
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat = new DecimalFormat("###,###,##0.#");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + "km";
    }
}
