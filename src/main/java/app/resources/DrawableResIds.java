/*
 * Four distinct inlined int constants sharing the upper half 0x7f02, with consecutive low halves
 * 0x1c to 0x1f listed out of order.
 */
package app.resources;

/**
 * 此类作为Drawable资源的id。
 */
public final class DrawableResIds {
	public static final int drawableResId01 = 0x7f02001f;
	public static final int drawableResId02 = 0x7f02001c;
	public static final int drawableResId03 = 0x7f02001d;
	public static final int drawableResId04 = 0x7f02001e;
}
