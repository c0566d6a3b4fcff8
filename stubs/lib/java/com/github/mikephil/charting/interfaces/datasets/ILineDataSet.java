package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart's ILineDataSet (not served here), with only the members this app calls. */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
