package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart's BarData (not served here): the bar sets of a BarChart. */
public class BarData extends ChartData<BarDataSet> {

    public BarData(List<IBarDataSet> dataSets) {
        // BarDataSet is the one IBarDataSet there is.
        for (IBarDataSet dataSet : dataSets) addDataSet((BarDataSet) dataSet);
    }
}
