/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, served by JitPack only): the
 * members the app calls. It draws nothing; it keeps the data and settings it is given and answers
 * what the app reads back.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xFF000000;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setTextSize(float size) { mTextSize = size; }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    public void setYOffset(float yOffset) { mYOffset = yOffset; }
}
