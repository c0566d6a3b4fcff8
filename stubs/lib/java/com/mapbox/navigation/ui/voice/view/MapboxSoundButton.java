package com.mapbox.navigation.ui.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Mapbox Navigation SDK v2's MapboxSoundButton (not served here): a plain View,
 * as this app's layouts hold it and its code calls nothing on it.
 */
public class MapboxSoundButton extends View {

    public MapboxSoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
