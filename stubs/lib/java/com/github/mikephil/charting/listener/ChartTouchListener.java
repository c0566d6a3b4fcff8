package com.github.mikephil.charting.listener;

/** Stand-in for MPAndroidChart's ChartTouchListener (not served here): only the kinds of gesture the app is told of. */
public final class ChartTouchListener {

    public enum ChartGesture { NONE, SINGLE_TAP, DRAG }

    private ChartTouchListener() {
    }
}
