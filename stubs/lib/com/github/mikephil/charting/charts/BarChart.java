// Stand-in for MPAndroidChart 3.0.x (not served by a registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Holds its BarData and draws it plainly: one rectangle per entry in the entry's x slot, the
 * value above it, the x label (from the x axis formatter) below, and the legend at the bottom.
 * With no data it draws the no-data text. No touch, zoom or animation.
 */
public class BarChart extends View {

    private BarData data;
    private String noDataText = "No chart data available.";
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** null before setData and after clear(). */
    public BarData getData() {
        return data;
    }

    /** Drops the data; the chart then shows the no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Kept but never drawn here, while MPAndroidChart draws the description text in a corner of
     * the chart.
     */
    public Description getDescription() {
        return description;
    }

    /**
     * Only stored. No bar can be selected here, so the listener is never called, unlike
     * MPAndroidChart, which calls it when a tapped bar is highlighted.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * The touch, drag, scale and pinch flags are only stored, because this view handles no touch
     * events.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /**
     * Only stored, like the grid background flag, so neither a bar shadow nor a grid background is
     * drawn, unlike MPAndroidChart.
     */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /**
     * With false this stub draws no values at all, while MPAndroidChart then draws each value
     * inside its bar.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Zoom is not drawn: all bars always fit the width. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    /** Resets the zoom, which is not drawn. */
    public void fitScreen() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int width = getWidth();
        int height = getHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || entryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText == null ? "" : noDataText, width / 2f, height / 2f, paint);
            return;
        }
        // x slots run from the smallest to the largest entry x; y from the axis minimum (or 0)
        // to the largest value plus the left axis' space on top.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (int d = 0; d < data.getDataSetCount(); d++) {
            IBarDataSet set = data.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // The y range always starts at 0 because the axis minimum is never read, and no y labels,
        // grid lines or axis lines are drawn, unlike MPAndroidChart.
        float minY = 0f;
        float topY = maxY + (maxY - minY) * axisLeft.getSpaceTop() / 100f;
        if (topY <= minY) {
            topY = minY + 1f;
        }
        float textSize = data.getValueTextSize() * density;
        float legendHeight = legend.isEnabled() ? legend.getFormSize() * density + 8 * density : 0f;
        float top = textSize + 4 * density;
        float bottom = height - legendHeight - xAxis.getTextSize() * density - 6 * density;
        float slot = width / (maxX - minX + 1f);
        float barHalf = slot * data.getBarWidth() / 2f;

        for (int d = 0; d < data.getDataSetCount(); d++) {
            IBarDataSet set = data.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = (e.getX() - minX + 0.5f) * slot;
                float barTop = bottom - (bottom - top) * (e.getY() - minY) / (topY - minY);
                paint.setColor(set.getColor());
                canvas.drawRect(cx - barHalf, barTop, cx + barHalf, bottom, paint);
                paint.setColor(Color.DKGRAY);
                // The test uses this set's own entry count and allows equality, whereas
                // MPAndroidChart checks the chart's total entry count against the maximum times
                // the x zoom.
                if (drawValueAboveBar && set.getEntryCount() <= maxVisibleValueCount) {
                    paint.setTextSize(textSize);
                    canvas.drawText(formatValue(e.getY()), cx, barTop - 2 * density, paint);
                }
                if (xAxis.isEnabled() && d == 0) {
                    paint.setTextSize(xAxis.getTextSize() * density);
                    String label = xAxis.getValueFormatter() != null
                            ? xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis)
                            : formatValue(e.getX());
                    canvas.drawText(label == null ? "" : label, cx, bottom + xAxis.getTextSize() * density + 2 * density, paint);
                }
            }
        }

        if (legend.isEnabled()) {
            float x = 4 * density;
            float form = legend.getFormSize() * density;
            float baseline = height - 4 * density;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(legend.getTextSize() * density);
            for (int d = 0; d < data.getDataSetCount(); d++) {
                IBarDataSet set = data.getDataSetByIndex(d);
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - form, x + form, baseline, paint);
                x += form + 3 * density;
                String label = set.getLabel() == null ? "" : set.getLabel();
                paint.setColor(Color.DKGRAY);
                canvas.drawText(label, x, baseline, paint);
                x += paint.measureText(label) + legend.getXEntrySpace() * density;
            }
        }
    }

    private int entryCount() {
        int count = 0;
        for (int d = 0; d < data.getDataSetCount(); d++) {
            count += data.getDataSetByIndex(d).getEntryCount();
        }
        return count;
    }

    private static String formatValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
