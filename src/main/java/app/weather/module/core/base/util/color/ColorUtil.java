package app.weather.module.core.base.util.color;

import android.graphics.Color;

/** Colour arithmetic for the header tint. */
public final class ColorUtil {
    /** fraction 0 gives from, 1 gives to, in between each channel is mixed linearly. */
    public static int blend(float fraction, int from, int to) {
        float clamped = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * clamped),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * clamped),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * clamped),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * clamped));
    }

    /** The colour with its alpha set to the fraction (0..1) of full. */
    public static int withAlpha(int color, float alpha) {
        float clamped = Math.max(0f, Math.min(1f, alpha));
        return (color & 0x00FFFFFF) | (Math.round(clamped * 255) << 24);
    }
}
