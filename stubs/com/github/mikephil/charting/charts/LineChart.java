/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing and keeps no settings; it keeps the data it is given
 * and answers what the app reads back.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
}
