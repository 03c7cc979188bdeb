/*
 * Six distinct int constants sharing the upper half 0x7f06. Being compile-time constants, they are
 * inlined into callers, which must be recompiled after any change here.
 */
package app.resources;

/**
 * 此类作为color资源的id。
 */
public final class ColorResIds {
	public static final int colorResId01 = 0x7f060334;
	public static final int colorResId02 = 0x7f060331;
	public static final int colorResId03 = 0x7f060330;
	public static final int colorResId04 = 0x7f060082;
	public static final int colorResId05 = 0x7f0602ff;
	public static final int colorResId06 = 0x7f060319;
}
