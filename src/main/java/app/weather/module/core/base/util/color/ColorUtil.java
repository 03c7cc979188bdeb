package app.weather.module.core.base.util.color;

import android.graphics.Color;

/** Colour arithmetic for the header tint. */
public final class ColorUtil {
    /** fraction 0 gives from, 1 gives to, in between each channel is mixed linearly. */
    public static int blend(float fraction, int from, int to) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    /** The colour with its alpha set to the fraction (0..1) of full. */
    public static int withAlpha(int color, float alpha) {
        float a = Math.max(0f, Math.min(1f, alpha));
        return (color & 0x00FFFFFF) | (Math.round(a * 255) << 24);
    }
}
