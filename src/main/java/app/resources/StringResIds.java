/*
 * Holds fifty-two int constants with no state or methods. Each is a compile-time constant that
 * javac inlines into referencing classes, so changing a value here does not reach an already
 * compiled caller until that caller is rebuilt.
 */
package app.resources;

/**
 * 此类作为string资源的id。
 */
public final class StringResIds {
	/**
	 * Every value shares the upper sixteen bits 0x7f07, and all fifty-two low halves differ, so
	 * any two of these constants can be told apart by equality or used together as switch labels.
	 */
	public static final int stringResId01 = 0x7f070bb0;
	public static final int stringResId02 = 0x7f070c06;
	public static final int stringResId03 = 0x7f070c75;
	public static final int stringResId04 = 0x7f070091;
	public static final int stringResId05 = 0x7f070c78;
	public static final int stringResId06 = 0x7f070bf0;
	public static final int stringResId07 = 0x7f070094;
	public static final int stringResId08 = 0x7f070c1e;
	public static final int stringResId09 = 0x7f070093;
	public static final int stringResId10 = 0x7f070b9d;
	public static final int stringResId11 = 0x7f070bf7;
	public static final int stringResId12 = 0x7f070bb4;
	public static final int stringResId13 = 0x7f070bc6;
	public static final int stringResId14 = 0x7f070bc7;
	public static final int stringResId15 = 0x7f070bb6;
	public static final int stringResId16 = 0x7f070c04;
	public static final int stringResId17 = 0x7f070c6d;
	public static final int stringResId18 = 0x7f070c76;
	public static final int stringResId19 = 0x7f070bbe;
	public static final int stringResId20 = 0x7f070bb5;
	public static final int stringResId21 = 0x7f070bcf;
	public static final int stringResId22 = 0x7f070b9e;
	public static final int stringResId23 = 0x7f07008d;
	public static final int stringResId24 = 0x7f070b9c;
	public static final int stringResId25 = 0x7f070c77;
	public static final int stringResId26 = 0x7f070bb1;
	public static final int stringResId27 = 0x7f070bf6;
	public static final int stringResId28 = 0x7f070bad;
	public static final int stringResId29 = 0x7f070c08;
	public static final int stringResId30 = 0x7f070bbf;
	public static final int stringResId31 = 0x7f070c3f;
	public static final int stringResId32 = 0x7f070bf8;
	public static final int stringResId33 = 0x7f07007e;
	public static final int stringResId34 = 0x7f070bb3;
	public static final int stringResId35 = 0x7f070079;
	/**
	 * The low halves fall into two ranges: ten constants lie between 0x0065 and 0x0094, and the
	 * other forty-two lie between 0x0b9c and 0x0c78. The name suffixes follow neither range nor
	 * value order; stringResId36, for instance, holds the smallest value.
	 */
	public static final int stringResId36 = 0x7f070065;
	public static final int stringResId37 = 0x7f070c07;
	public static final int stringResId38 = 0x7f070bb2;
	public static final int stringResId39 = 0x7f070bae;
	public static final int stringResId40 = 0x7f070bc9;
	public static final int stringResId41 = 0x7f070bef;
	public static final int stringResId42 = 0x7f070bc8;
	public static final int stringResId43 = 0x7f07008e;
	public static final int stringResId44 = 0x7f070baf;
	public static final int stringResId45 = 0x7f070c61;
	public static final int stringResId46 = 0x7f070c20;
	public static final int stringResId47 = 0x7f070074;
	public static final int stringResId48 = 0x7f070c05;
	public static final int stringResId49 = 0x7f070bf2;
	public static final int stringResId50 = 0x7f070bcd;
	public static final int stringResId51 = 0x7f070078;
	/**
	 * Declaration order carries no meaning for lookups, since each constant is read by name. A new
	 * entry therefore needs a unique name and a value not already used here if it must stay
	 * distinguishable.
	 */
	public static final int stringResId52 = 0x7f070ba4;
}
