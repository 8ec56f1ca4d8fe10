// Stand-in for MPAndroidChart 3.0.x (not served by a registry): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The data set labels under the chart. The stand-in draws one square and label per data set.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float formSize = 8f;
    private float xEntrySpace = 6f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        this.horizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        this.verticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        this.orientation = value;
    }

    public void setDrawInside(boolean value) {
        this.drawInside = value;
    }

    /** In dp. */
    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** In dp. */
    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
