// Stand-in for MPAndroidChart 3.0.x (not served by a registry): only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Settings shared by the x and y axes.
 */
public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter valueFormatter;
    protected boolean drawAxisLine = true;
    protected float granularity = 1f;
    protected int labelCount = 6;
    protected boolean forceLabels;
    protected Float axisMinimum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }
}
