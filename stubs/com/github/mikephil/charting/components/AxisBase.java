/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing and keeps no settings; it keeps the data it is given
 * and answers what the app reads back.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum;

    public void setValueFormatter(ValueFormatter f) { }
    public void setGridColor(int color) { }
    public void setAxisLineColor(int color) { }
    public void setDrawGridLines(boolean enabled) { }
    public void setDrawAxisLine(boolean enabled) { }
    public void setDrawLabels(boolean enabled) { }
    public void setLabelCount(int count) { }
    public void setLabelCount(int count, boolean force) { }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
}
