/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing; it keeps the data and settings it is given and answers
 * what the app reads back.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mEntries;
    private final String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected ValueFormatter mValueFormatter;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public void setValues(List<T> values) { mEntries = values; }
    public List<T> getValues() { return mEntries; }
    public String getLabel() { return mLabel; }
    public void setColor(int color) { mColors.clear(); mColors.add(color); }
    public void setColors(int... colors) { mColors.clear(); for (int c : colors) mColors.add(c); }
    public int getColor() { return mColors.get(0); }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    /** The first entry whose x is the given x, or null. */
    public T getEntryForXValue(float x) {
        for (T e : mEntries) {
            if (e.getX() == x) return e;
        }
        return null;
    }
}
