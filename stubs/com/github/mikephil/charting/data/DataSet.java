/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing and keeps no settings; it keeps the data it is given
 * and answers what the app reads back.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mEntries;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
    }

    public void setValues(List<T> values) { mEntries = values; }
    public List<T> getValues() { return mEntries; }
    public void setColor(int color) { }
    public void setColors(int... colors) { }
    public void setDrawValues(boolean enabled) { }
    public void setValueFormatter(ValueFormatter f) { }
}
