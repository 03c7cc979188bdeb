/*
 * Holds two ascending int arrays and a set of int positions, with no behavior of its own. Together
 * the arrays hold every value from 2130970319 through 2130970349 exactly once, with none in both,
 * so a value added to one should not also go in the other.
 */
package app.tabs;

public final class MediaStatus {
    /**
     * Nineteen entries at positions 0 to 18; final fixes only the reference, so every reader
     * shares this one array.
     */
    public static final int[] attrFlagsA = {2130970319, 2130970324, 2130970326,
    2130970327, 2130970328, 2130970329, 2130970330,
    2130970331, 2130970332, 2130970333, 2130970334,
    2130970336, 2130970338, 2130970339,
    2130970340, 2130970341, 2130970342, 2130970343,
    2130970344};
    public static final int attrFlagsB = 8;
    public static final int attrFlagsC = 12;
    /**
     * Twelve entries; attrFlagsC equals this length.
     */
    public static final int[] attrFlagsE = {2130970320, 2130970321, 2130970322,
    2130970323, 2130970325, 2130970335, 2130970337,
    2130970345, 2130970346, 2130970347, 2130970348, 2130970349};
    public static final int attrFlagsD = 8;
    /**
     * Every attrIndex lies in 0 to 18, so each is a valid position in attrFlagsA, while values
     * above 11 fall outside attrFlagsE; several values repeat, such as 4 in both attrIndex9 and
     * attrIndex13.
     */
    public static final int attrIndex1 = 16;
    public static final int attrIndex2 = 6;
    public static final int attrIndex4 = 7;
    public static final int attrIndex5 = 10;
    public static final int attrIndex6 = 2;
    public static final int attrIndex8 = 9;
    public static final int attrIndex9 = 4;
    public static final int attrIndex10 = 5;
    public static final int attrIndex11 = 3;
    public static final int attrIndex12 = 11;
    public static final int attrIndex13 = 4;
    public static final int attrIndex14 = 9;
    public static final int attrIndex15 = 17;
    public static final int attrIndex16 = 13;
    public static final int attrIndex17 = 6;
    public static final int attrIndex18 = 3;
    public static final int attrIndex19 = 2;
    public static final int attrIndex20 = 18;
    public static final int attrIndex21 = 14;
    public static final int attrIndex22 = 11;
    public static final int attrIndex23 = 10;
    public static final int attrIndex24 = 5;
    public static final int attrIndex25 = 15;
    public static final int attrIndex26 = 0;
    public static final int attrIndex27 = 1;
}
