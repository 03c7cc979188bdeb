/*
 * Holds thirty-eight int constants that other code reads by name; the class keeps no state and has
 * no methods. Each field is a compile-time constant, so javac copies its value into every class
 * that references it, and a value changed here only reaches such callers once they are recompiled
 * as well.
 */
package app.resources;

/**
 * 此类作为attr资源的id。
 */
public final class AttrResIds {
	/**
	 * Every value in this class shares the upper sixteen bits 0x7f04 and differs only in the low
	 * sixteen. No two constants are equal, so they can serve together as case labels in one
	 * switch.
	 */
	public static final int attrResId01 = 0x7f040174;
	public static final int attrResId02 = 0x7f0400dc;
	public static final int attrResId03 = 0x7f040628;
	public static final int attrResId04 = 0x7f0400e3;
	public static final int attrResId05 = 0x7f0400e2;
	public static final int attrResId06 = 0x7f0400f6;
	public static final int attrResId07 = 0x7f04066c;
	public static final int attrResId08 = 0x7f040352;
	public static final int attrResId09 = 0x7f040398;
	public static final int attrResId10 = 0x7f04056d;
	public static final int attrResId11 = 0x7f04035e;
	public static final int attrResId12 = 0x7f04037b;
	public static final int attrResId13 = 0x7f04035a;
	public static final int attrResId14 = 0x7f0405e0;
	public static final int attrResId15 = 0x7f0400fb;
	public static final int attrResId16 = 0x7f0400af;
	public static final int attrResId17 = 0x7f0400f0;
	public static final int attrResId18 = 0x7f040201;
	public static final int attrResId19 = 0x7f040669;
	public static final int attrResId20 = 0x7f040170;
	public static final int attrResId21 = 0x7f040385;
	public static final int attrResId22 = 0x7f04069a;
	public static final int attrResId23 = 0x7f0400a1;
	public static final int attrResId24 = 0x7f040345;
	public static final int attrResId25 = 0x7f04007d;
	public static final int attrResId26 = 0x7f04004a;
	public static final int attrResId27 = 0x7f040344;
	public static final int attrResId28 = 0x7f040172;
	/**
	 * The two-digit suffix follows declaration order, not value order. For example, attrResId31,
	 * 29, 36, 14 and 30 hold the consecutive low halves 0x05dd to 0x05e1.
	 */
	public static final int attrResId29 = 0x7f0405de;
	public static final int attrResId30 = 0x7f0405e1;
	public static final int attrResId31 = 0x7f0405dd;
	public static final int attrResId32 = 0x7f0400be;
	public static final int attrResId33 = 0x7f040173;
	public static final int attrResId34 = 0x7f040050;
	public static final int attrResId35 = 0x7f040651;
	public static final int attrResId36 = 0x7f0405df;
	public static final int attrResId37 = 0x7f040064;
	public static final int attrResId38 = 0x7f0400ff;
}
