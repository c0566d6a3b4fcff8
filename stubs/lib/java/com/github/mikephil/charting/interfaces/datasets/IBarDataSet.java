package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's IBarDataSet (not served here): the type that BarData takes its sets as. */
public interface IBarDataSet {
}
