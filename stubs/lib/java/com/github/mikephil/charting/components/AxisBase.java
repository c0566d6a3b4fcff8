package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (not served here): an axis's range, labels and look, with
 * only the members this app calls and those the charts draw from. The range follows the data
 * unless axisMinimum or axisMaximum is set; mAxisMinimum and mAxisMaximum hold the range in use.
 */
public class AxisBase extends ComponentBase {

    public float mAxisMinimum;
    public float mAxisMaximum;
    private boolean customMinimum;
    private boolean customMaximum;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private boolean drawLabels = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        mAxisMaximum = max;
    }

    /** Sets the range in use from the data's range, keeping a set minimum or maximum. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? mAxisMinimum : dataMin;
        float max = customMaximum ? mAxisMaximum : dataMax + spaceAbove(dataMax - min);
        mAxisMinimum = min;
        mAxisMaximum = max > min ? max : min + 1f;
    }

    protected float spaceAbove(float range) {
        return 0f;
    }

    /**
     * The values that get a label: with forced labels, labelCount values spread evenly over the
     * range; else the step of 1, 2, 5 or 10 times a power of ten nearest to range / labelCount,
     * at least 1 with granularity.
     */
    public float[] getLabelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        if (forceLabels && labelCount > 1) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) values[i] = mAxisMinimum + range * i / (labelCount - 1);
            return values;
        }
        double raw = range / Math.max(labelCount, 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double ratio = raw / magnitude;
        double step = (ratio >= 7.5 ? 10 : ratio >= 3.5 ? 5 : ratio >= 1.5 ? 2 : 1) * magnitude;
        if (granularityEnabled) step = Math.max(step, 1);
        double first = Math.ceil(mAxisMinimum / step) * step;
        int count = (int) Math.floor((mAxisMaximum - first) / step + 1e-6) + 1;
        float[] values = new float[Math.max(count, 0)];
        for (int i = 0; i < values.length; i++) values[i] = (float) (first + i * step);
        return values;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
