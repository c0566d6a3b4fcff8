package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData (not served here): the data sets that one chart shows,
 * with only the members this app calls.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<T> dataSets = new ArrayList<>();

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    /** Sets the colour of the value labels of every data set. */
    public void setValueTextColor(int color) {
        for (T dataSet : dataSets) dataSet.setValueTextColor(color);
    }
}
