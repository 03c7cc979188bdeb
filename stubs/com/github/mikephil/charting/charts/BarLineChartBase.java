/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing and keeps no settings; it keeps the data it is given
 * and answers what the app reads back.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /** What a tap on an entry calls. */
    private OnChartValueSelectedListener mSelectionListener;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Sets the left axis' minimum from the data, as the library does before it draws. */
    public void notifyDataSetChanged() {
        if (mData != null && mData.getDataSetCount() > 0) {
            mData.notifyDataChanged();
            mAxisLeft.setAxisMinimum(mData.getYMin());
        }
    }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDragEnabled(boolean enabled) { }
    public void animateXY(int durationMillisX, int durationMillisY) { }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
}
