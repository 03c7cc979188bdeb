/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing; it keeps the data and settings it is given and answers
 * what the app reads back.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected float mSpacePercentTop = 10f;
    protected boolean mDrawZeroLine;

    public void setPosition(YAxisLabelPosition pos) { mPosition = pos; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }
    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
}
