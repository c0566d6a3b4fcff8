/*
 * Draws each line set much as MPAndroidChart's LineChart does in linear mode, with the fill and
 * circle behaviours that differ noted below.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (not served here): draws each LineDataSet as a line
 * through its entries, in their order, with its fill, circles and values, and lines through the
 * highlighted value.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        for (LineDataSet set : data.getDataSets()) {
            int count = shownCount(set.getEntryCount());
            if (count == 0) continue;
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) line.moveTo(pixelX(e.getX()), dataPixelY(e.getY()));
                else line.lineTo(pixelX(e.getX()), dataPixelY(e.getY()));
            }
            if (set.isDrawFilledEnabled()) drawFill(canvas, set, line, count);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX()), y = dataPixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white and half the circle's radius, ignoring
                        // MPAndroidChart's circle hole colour and radius settings.
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                    }
                }
                drawValue(canvas, set, e, x, y - dp(set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) - dp(4));
            }
        }
        drawHighlight(canvas, data);
    }

    private void drawFill(Canvas canvas, LineDataSet set, Path line, int count) {
        Path fill = new Path(line);
        // The fill always runs down to the content's bottom, while MPAndroidChart's default fill
        // formatter fills to zero when the data crosses zero.
        fill.lineTo(pixelX(set.getEntryForIndex(count - 1).getX()), content.bottom);
        fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), content.bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds(new Rect((int) content.left, (int) content.top, (int) content.right, (int) content.bottom));
            drawable.draw(canvas);
            canvas.restore();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
    }

    private void drawHighlight(Canvas canvas, LineData data) {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSets().size()) return;
        LineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        if (!set.isHighlightEnabled()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(set.getHighLightColor());
        float x = pixelX(highlight.getX()), y = dataPixelY(highlight.getY());
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, content.top, x, content.bottom, paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content.left, y, content.right, y, paint);
    }
}
