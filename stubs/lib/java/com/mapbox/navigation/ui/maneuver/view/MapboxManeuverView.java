package com.mapbox.navigation.ui.maneuver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Mapbox Navigation SDK v2's MapboxManeuverView (not served here): a plain View,
 * as this app's layouts hold it and its code calls nothing on it.
 */
public class MapboxManeuverView extends View {

    public MapboxManeuverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
