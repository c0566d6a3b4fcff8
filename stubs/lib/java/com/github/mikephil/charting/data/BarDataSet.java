package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (not served here): the bars of a BarChart, with only
 * the members this app calls. Bar i takes colour i of the list, the list repeating.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(64, 128, 192)));

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }
}
