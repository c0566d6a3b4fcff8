package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (not served here), with only the members this app calls:
 * one point of a data set, with the object the app attaches to it.
 */
public class Entry {

    private final float x;
    private float y;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }
}
