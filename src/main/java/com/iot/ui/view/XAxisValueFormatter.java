/*
 * Chart axis formatter that labels each x position with the CARNO of the matching
 * MileageStatistics entry.
 */
package com.iot.ui.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.iot.obd.bean.MileageStatistics;

import java.util.ArrayList;
import java.util.List;

public class XAxisValueFormatter implements IAxisValueFormatter {

    private List<MileageStatistics> list = new ArrayList<>();
    private int size;
    public XAxisValueFormatter(List<MileageStatistics> list, int size) {
            this.list = list;
        this.size = size;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is truncated to an index, so 2.7 reads entry 2; a value past the list's end
        // throws IndexOutOfBoundsException.
        return list.get((int) value).getCARNO();
    }
}
