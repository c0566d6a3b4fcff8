/*
 * Unlike MPAndroidChart, bar width stays 0.85 with no setBarWidth, the X range always gains half a
 * bar on each side as it does there only with setFitBars(true), and a highlighted bar is drawn
 * plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart (not served here): draws each entry as a bar from zero to
 * its value, BAR_WIDTH wide in X units, with its value above or inside the top of the bar.
 */
public class BarChart extends Chart<BarData> {

    private static final float BAR_WIDTH = 0.85f;

    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float xSpace() {
        return BAR_WIDTH / 2;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float base = Math.max(getAxisLeft().mAxisMinimum, Math.min(0f, getAxisLeft().mAxisMaximum));
        for (BarDataSet set : data.getDataSets()) {
            List<Integer> colors = set.getColors();
            int count = shownCount(set.getEntryCount());
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = new RectF(pixelX(e.getX() - BAR_WIDTH / 2), dataPixelY(e.getY()),
                        pixelX(e.getX() + BAR_WIDTH / 2), dataPixelY(base));
                bar.sort();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors.get(i % colors.size()));
                canvas.drawRect(bar, paint);
                paint.setTextSize(dp(set.getValueTextSize()));
                drawValue(canvas, set, e, bar.centerX(), drawValueAboveBar ? bar.top - dp(4) : bar.top - paint.ascent() + dp(2));
            }
        }
    }
}
