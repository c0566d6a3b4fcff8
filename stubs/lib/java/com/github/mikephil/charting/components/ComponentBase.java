package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (not served here): a part of a chart that can be
 * turned off. The chart's legend and description are plain ComponentBases: this app turns both
 * off, and this stand-in draws neither.
 */
public class ComponentBase {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
