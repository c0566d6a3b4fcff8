/*
 * Lays out, draws and handles touch much as MPAndroidChart's Chart and BarLineChartBase do, with
 * the behaviours that differ from the library noted where they occur.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's chart base classes (not served here), with only the members this
 * app calls: a View that draws its data against an X axis below and a Y axis on the left, with
 * the axes' formatters' labels. Every data set follows the left axis; the right axis, the legend
 * and the description are kept as settings only (the app turns them off). A touch selects the
 * value nearest to it, as does a drag when drag is enabled; there is no zoom or pan.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final ValueFormatter valueFormatter = new ValueFormatter() { };
    private T data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private OnChartValueSelectedListener onChartValueSelectedListener;
    private OnChartGestureListener onChartGestureListener;
    private float downX;
    private float downY;
    private boolean dragging;
    protected Highlight highlight;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    /** The area the data is drawn in, inside the axes' labels. */
    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    /** Takes the axes' ranges anew from the data, after entries have changed. */
    public void notifyDataSetChanged() {
        if (data != null) {
            float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
            if (xMin > xMax) xMin = xMax = yMin = yMax = 0f;
            xAxis.calculate(xMin - xSpace(), xMax + xSpace());
            // Y gets room only above the highest value here, whereas MPAndroidChart's YAxis also
            // leaves spaceBottom percent below the lowest and widens a zero-height range on both
            // sides rather than upward by one.
            axisLeft.calculate(yMin, yMax);
            axisRight.calculate(yMin, yMax);
        }
        invalidate();
    }

    /** Room left on each side of the data along X, in X units. */
    protected float xSpace() {
        return 0f;
    }

    /** Shows the data growing in: along X over durationX ms, along Y over durationY ms. */
    public void animateXY(int durationX, int durationY) {
        int duration = Math.max(durationX, durationY);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(null);
        animator.addUpdateListener(a -> {
            float time = a.getAnimatedFraction() * duration;
            phaseX = durationX > 0 ? Math.min(1f, time / durationX) : 1f;
            phaseY = durationY > 0 ? Math.min(1f, time / durationY) : 1f;
            invalidate();
        });
        phaseX = durationX > 0 ? 0f : 1f;
        phaseY = durationY > 0 ? 0f : 1f;
        animator.start();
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

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** This stand-in has no zoom: scaling stays off whatever is asked. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return onChartValueSelectedListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        onChartValueSelectedListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return onChartGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        onChartGestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                if (dragEnabled && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // Only gesture start, single tap and gesture end ever reach this listener, while
                // MPAndroidChart also reports long presses, double taps, flings, scaling and
                // translation.
                if (onChartGestureListener != null) onChartGestureListener.onChartGestureStart(event, ChartGesture.NONE);
                // Selection happens on touch down, and tapping the selected value again keeps it
                // selected, whereas MPAndroidChart selects on tap up and clears a selection that
                // is tapped a second time.
                if (highlightPerTapEnabled) highlightNearest(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > slop;
                if (dragging && dragEnabled) highlightNearest(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onChartGestureListener != null) {
                    if (!dragging) onChartGestureListener.onChartSingleTapped(event);
                    onChartGestureListener.onChartGestureEnd(event, dragging ? ChartGesture.DRAG : ChartGesture.SINGLE_TAP);
                }
                break;
        }
        return true;
    }

    /** Selects the value nearest to the touch along X (then along Y) in the sets that allow it. */
    private void highlightNearest(float touchX, float touchY) {
        Entry nearest = null;
        int nearestSet = -1;
        // There is no distance limit, so the nearest value is taken however far away the touch is,
        // unlike MPAndroidChart, which has a maximum highlight distance.
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; data != null && s < data.getDataSets().size(); s++) {
            DataSet<? extends Entry> set = data.getDataSets().get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(pixelX(e.getX()) - touchX), dy = Math.abs(pixelY(e.getY()) - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    nearest = e;
                    nearestSet = s;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        highlight = nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        invalidate();
        if (onChartValueSelectedListener == null) return;
        if (nearest == null) onChartValueSelectedListener.onNothingSelected();
        else onChartValueSelectedListener.onValueSelected(nearest, highlight);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float pixelX(float x) {
        return content.left + (x - xAxis.mAxisMinimum) / (xAxis.mAxisMaximum - xAxis.mAxisMinimum) * content.width();
    }

    protected float pixelY(float y) {
        return content.bottom - (y - axisLeft.mAxisMinimum) / (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum) * content.height();
    }

    /** Where a data value is drawn while the data grows in. */
    protected float dataPixelY(float y) {
        return pixelY(axisLeft.mAxisMinimum + (y - axisLeft.mAxisMinimum) * phaseY);
    }

    /** How many of count entries show while the data grows in along X. */
    protected int shownCount(int count) {
        return (int) Math.ceil(count * phaseX);
    }

    protected void drawValue(Canvas canvas, DataSet<? extends Entry> set, Entry e, float x, float y) {
        // Values are drawn whatever the entry count, where MPAndroidChart stops at its maximum
        // visible count. They always go through this chart's default formatter rather than any
        // formatter set on the data set.
        if (!set.isDrawValuesEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(valueFormatter.getFormattedValue(e.getY()), x, y, paint);
    }

    protected abstract void drawData(Canvas canvas, T data);

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the view stays blank, while MPAndroidChart draws its no-data text.
        if (data == null) return;
        float[] xLabels = labels(xAxis), yLabels = labels(axisLeft);
        layoutContent(xLabels, yLabels);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.LTGRAY);
        if (xAxis.isDrawGridLinesEnabled()) {
            for (float v : xLabels) canvas.drawLine(pixelX(v), content.top, pixelX(v), content.bottom, paint);
        }
        if (axisLeft.isDrawGridLinesEnabled()) {
            for (float v : yLabels) canvas.drawLine(content.left, pixelY(v), content.right, pixelY(v), paint);
        }
        // Nothing is clipped to content here, so bars, lines and values can spill past the axes,
        // which MPAndroidChart clips by default.
        drawData(canvas, data);
        drawAxes(canvas, xLabels, yLabels);
    }

    private float[] labels(AxisBase axis) {
        return axis.isEnabled() ? axis.getLabelValues() : new float[0];
    }

    private void labelPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
    }

    private void layoutContent(float[] xLabels, float[] yLabels) {
        float left = getPaddingLeft() + dp(4), right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(8), bottom = getHeight() - getPaddingBottom() - dp(4);
        if (axisLeft.isDrawLabelsEnabled() && yLabels.length > 0) {
            labelPaint(axisLeft);
            float widest = 0f;
            for (float v : yLabels) widest = Math.max(widest, paint.measureText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft)));
            left += widest + dp(4);
        }
        if (xAxis.isDrawLabelsEnabled() && xLabels.length > 0) {
            labelPaint(xAxis);
            double angle = Math.toRadians(xAxis.getLabelRotationAngle());
            float tallest = 0f, widest = 0f, lineHeight = paint.getFontSpacing();
            for (float v : xLabels) {
                float w = paint.measureText(xAxis.getValueFormatter().getAxisLabel(v, xAxis));
                tallest = (float) Math.max(tallest, Math.abs(w * Math.sin(angle)) + Math.abs(lineHeight * Math.cos(angle)));
                widest = Math.max(widest, w);
            }
            bottom -= tallest + dp(4);
            if (xAxis.getLabelRotationAngle() == 0f) right -= widest / 2;
        }
        content.set(left, top, Math.max(right, left + 1), Math.max(bottom, top + 1));
    }

    private void drawAxes(Canvas canvas, float[] xLabels, float[] yLabels) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && axisLeft.mAxisMinimum <= 0f && axisLeft.mAxisMaximum >= 0f) {
            canvas.drawLine(content.left, pixelY(0f), content.right, pixelY(0f), paint);
        }
        if (xAxis.isDrawLabelsEnabled()) {
            labelPaint(xAxis);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = content.bottom + dp(4) - paint.ascent();
            for (float v : xLabels) {
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), pixelX(v), y + paint.ascent() / 2);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), pixelX(v), y, paint);
                canvas.restore();
            }
        }
        if (axisLeft.isDrawLabelsEnabled()) {
            labelPaint(axisLeft);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yLabels) {
                float y = pixelY(v) - (paint.ascent() + paint.descent()) / 2;
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), content.left - dp(4), y, paint);
            }
        }
    }
}
