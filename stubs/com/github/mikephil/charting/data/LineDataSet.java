/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing; it keeps the data and settings it is given and answers
 * what the app reads back.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private int mCircleColor = 0xFF8CEAFF;
    private int mCircleHoleColor = 0xFFFFFFFF;
    private boolean mDrawCircleHole = true;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f;
    private int mFillColor = 0xFF8CEAFF;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setMode(Mode mode) { mMode = mode; }
    public Mode getMode() { return mMode; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public void setLineWidth(float width) { mLineWidth = width; }
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public void setFillColor(int color) { mFillColor = color; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    public void setFillFormatter(IFillFormatter formatter) { mFillFormatter = formatter; }
}
