/*
 * Pairs a table of 40 integer attribute ids with the index constants ATTR_0 to ATTR_39, so code
 * holding the ids can pick the entry for attribute k as attrIds[ATTR_k]. Nothing here computes
 * anything; the constants and the array must stay in step by position.
 */
package app.ui.style;

/**
 * Attribute ids of a styleable and the index of each attribute in that array.
 */
public final class AttrIds {
    /**
     * Each constant equals its own position, so ATTR_k always selects the k-th entry of attrIds;
     * inserting or removing an array entry shifts every later position and requires renumbering
     * the constants after it.
     */
    public static final int ATTR_0 = 0;
    public static final int ATTR_1 = 1;
    public static final int ATTR_2 = 2;
    public static final int ATTR_3 = 3;
    public static final int ATTR_4 = 4;
    public static final int ATTR_5 = 5;
    public static final int ATTR_6 = 6;
    public static final int ATTR_7 = 7;
    public static final int ATTR_8 = 8;
    public static final int ATTR_9 = 9;
    public static final int ATTR_10 = 10;
    public static final int ATTR_11 = 11;
    public static final int ATTR_12 = 12;
    public static final int ATTR_13 = 13;
    public static final int ATTR_14 = 14;
    public static final int ATTR_15 = 15;
    public static final int ATTR_16 = 16;
    public static final int ATTR_17 = 17;
    public static final int ATTR_18 = 18;
    public static final int ATTR_19 = 19;
    public static final int ATTR_20 = 20;
    public static final int ATTR_21 = 21;
    public static final int ATTR_22 = 22;
    public static final int ATTR_23 = 23;
    public static final int ATTR_24 = 24;
    public static final int ATTR_25 = 25;
    public static final int ATTR_26 = 26;
    public static final int ATTR_27 = 27;
    public static final int ATTR_28 = 28;
    public static final int ATTR_29 = 29;
    public static final int ATTR_30 = 30;
    public static final int ATTR_31 = 31;
    public static final int ATTR_32 = 32;
    public static final int ATTR_33 = 33;
    public static final int ATTR_34 = 34;
    public static final int ATTR_35 = 35;
    public static final int ATTR_36 = 36;
    public static final int ATTR_37 = 37;
    public static final int ATTR_38 = 38;
    public static final int ATTR_39 = 39;

    /**
     * Holds 40 entries in ascending order, one per constant from ATTR_0 to ATTR_39, so ATTR_39
     * picks the last entry. The final modifier fixes only the array reference: any caller can
     * still overwrite an element, and every reader would see the change.
     */
    public static final int[] attrIds = new int[] {
            2130969085,
            2130969086,
            2130969090,
            2130969091,
            2130969092,
            2130969093,
            2130969094,
            2130969095,
            2130969096,
            2130969097,
            2130969098,
            2130970101,
            2130970102,
            2130970103,
            2130970104,
            2130970105,
            2130970106,
            2130970107,
            2130970108,
            2130970109,
            2130970110,
            2130970111,
            2130970112,
            2130970113,
            2130970114,
            2130970115,
            2130970116,
            2130970117,
            2130970120,
            2130970121,
            2130970238,
            2130970239,
            2130970240,
            2130970241,
            2130970242,
            2130970243,
            2130970244,
            2130970245,
            2130970246,
            2130970247
    };
}
