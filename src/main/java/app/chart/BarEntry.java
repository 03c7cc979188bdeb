/*
 * Holds one bar point of the chart as four final fields: an x value, a y value, an extra value and
 * a color index. Equality and hashing are value-based, so two entries with the same four fields
 * match as keys in sets and maps.
 */
package app.chart;

import java.util.Objects;

import app.autostart.StringHelper;

public final class BarEntry {
    public final float xValue;
    public final float yValue;
    public final float extraValue;
    public final int colorIndex;

    public BarEntry(float xValue, float yValue, float extraValue, int colorIndex) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.extraValue = extraValue;
        this.colorIndex = colorIndex;
    }

    public final float getYValue() {
        return yValue;
    }

    public final float getExtraValue() {
        return extraValue;
    }

    public final int getColorIndex() {
        return colorIndex;
    }

    public final float getXValue() {
        return xValue;
    }

    @Override
    public String toString() {
        return StringHelper.decodeString("") + xValue + StringHelper.decodeString("") + yValue + StringHelper.decodeString("") + extraValue + StringHelper.decodeString("") + colorIndex + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BarEntry)) return false;
        BarEntry other = (BarEntry) obj;

        // Objects.equals boxes both floats to Float, so the test follows Float.equals: NaN equals
        // NaN, and 0.0f differs from -0.0f, which keeps it in step with the bit-based hashCode.
        if (!Objects.equals(this.xValue, other.xValue)) return false;
        if (!Objects.equals(this.yValue, other.yValue)) return false;
        if (!Objects.equals(this.extraValue, other.extraValue)) return false;
        return this.colorIndex == other.colorIndex;
    }

    @Override
    public int hashCode() {
        // Combines the raw float bits with the usual 31 multiplier, so two entries that differ
        // only by colorIndex 3 versus 4 get hashes one apart.
        int result = Float.floatToIntBits(this.xValue);
        result = 31 * result + Float.floatToIntBits(this.yValue);
        result = 31 * result + Float.floatToIntBits(this.extraValue);
        return 31 * result + this.colorIndex;
    }
}
