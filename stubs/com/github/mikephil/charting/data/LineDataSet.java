/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing and keeps no settings; it keeps the data it is given
 * and answers what the app reads back.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setMode(Mode mode) { }
    public void setCircleColor(int color) { }
    public void setCircleHoleColor(int color) { }
    public void setDrawCircleHole(boolean enabled) { }
    public void setLineWidth(float width) { }
    public void setCircleRadius(float radius) { }
    public void setFillColor(int color) { }
    public void setDrawFilled(boolean filled) { }
    public void setFillDrawable(Drawable drawable) { }
    public void setFillFormatter(IFillFormatter formatter) { }
}
