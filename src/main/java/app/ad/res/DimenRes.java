/*
 * Holds two dimension resource ids as fixed integer constants.
 */
package app.ad.res;

/**
 * 尺寸资源
 */
public final class DimenRes {
    public static final int dimenPadding = 2131099707;
    public static final int dimenRadius = 2131099708;
}
