package com.mapbox.navigation.ui.maps.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Mapbox Navigation SDK v2's MapboxRecenterButton (not served here), with only the
 * members this app calls: the button that brings the camera back to the rider, a plain button that shows its initial and, for a
 * while after showTextAndExtend, its whole word.
 */
public class MapboxRecenterButton extends TextView {

    private static final String WORD = "Recenter";

    private final Runnable shrink = () -> setText(WORD.substring(0, 1));

    public MapboxRecenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
        shrink.run();
    }

    /** Shows the whole word for duration ms. */
    public void showTextAndExtend(long duration) {
        setText(WORD);
        removeCallbacks(shrink);
        postDelayed(shrink, duration);
    }
}
