package app.resources;

/**
 * 此类作为view资源的id。
 */
public final class ViewResIds {
	/**
	 * Three distinct inlined int constants sharing the upper half 0x7f0a.
	 */
	public static final int viewResId01 = 0x7f0a0003;
	public static final int viewResId02 = 0x7f0a0028;
	public static final int viewResId03 = 0x7f0a0035;
}
