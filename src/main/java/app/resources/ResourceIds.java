/*
 * Holds two sets of static data that are filled in once, when the class is initialized: integer
 * position constants with values from 0 to 66, and int arrays of large id values. Every array
 * lists its values in strictly ascending order with no repeats. Where an array mixes values near
 * 16.8 million with values near 2.13 billion, the smaller ones come first. The code does not tie a
 * constant to any one array, so a position only means something against the array it is used with.
 * The same id can sit at different positions in different arrays.
 */
package app.resources;

// Attribute index constants and the attribute id arrays they index into.
public final class ResourceIds {
    /**
     * These are blank finals assigned in the static block rather than at their declarations, so by
     * the language rules they are not constant variables. Other classes read them at run time
     * instead of having the numbers copied in. They cannot serve as switch case labels. The first
     * read of any of them runs the whole static block and builds every array below. The
     * declaration order differs from the numeric order of the values, so look a value up by its
     * name, not by where it sits in the list.
     */
    public static final int index47;
    public static final int index39_1;
    public static final int index12_1;
    public static final int index2_1;
    public static final int index25_1;
    public static final int index8_1;
    /**
     * index1_1 is one of thirty fields, index1_1 through index1_30, that all hold 1. Fields that
     * share a value are interchangeable as numbers, so changing one of them affects only the code
     * that names that particular field.
     */
    public static final int index1_1;
    public static final int index3_1;
    public static final int index1_2;
    public static final int index26_1;
    public static final int index7_1;
    public static final int index13_1;
    public static final int index1_3;
    public static final int index15_1;
    public static final int index17_1;
    public static final int index1_4;
    public static final int index33_1;
    public static final int index3_2;
    public static final int index9_1;
    public static final int index16_1;
    public static final int index22_1;
    public static final int index18_1;
    public static final int index6_1;
    /**
     * index0_1 through index0_33 all hold 0. Every array built below has at least one entry, so 0
     * is a valid position in each of them.
     */
    public static final int index0_1;
    public static final int index43;
    public static final int index2_2;
    public static final int index13_2;
    public static final int index24_1;
    public static final int index6_2;
    public static final int index1_5;
    public static final int index20_1;
    public static final int index3_3;
    public static final int index16_2;
    public static final int index5_1;
    public static final int index35_1;
    public static final int index16_3;
    /**
     * Values of 42 and up, such as this 63, are past the last position of every array except
     * styleableWidgetAttrs, the only one with more than 42 entries. Used against
     * styleableChipAttrs, whose positions end at 41, the value 63 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int index63;
    public static final int index15_2;
    public static final int index4_1;
    public static final int index21_1;
    public static final int index2_3;
    public static final int index48;
    public static final int index64;
    public static final int index5_2;
    public static final int index7_2;
    public static final int index2_4;
    public static final int index25_2;
    public static final int index14_1;
    public static final int index1_6;
    public static final int index20_2;
    public static final int index6_3;
    public static final int index0_2;
    public static final int index52;
    public static final int index21_2;
    public static final int index1_7;
    public static final int index46;
    public static final int index0_3;
    public static final int index40_1;
    public static final int index38;
    public static final int index8_2;
    public static final int index51;
    public static final int index9_2;
    public static final int index5_3;
    public static final int index3_4;
    public static final int index55;
    public static final int index6_4;
    public static final int index62;
    public static final int index18_2;
    public static final int index7_3;
    public static final int index4_2;
    public static final int index9_3;
    public static final int index11_1;
    public static final int index1_8;
    public static final int index65;
    public static final int index0_4;
    public static final int index20_3;
    public static final int index0_5;
    public static final int index45;
    public static final int index61;
    public static final int index23_1;
    public static final int index22_2;
    public static final int index2_5;
    public static final int index9_4;
    public static final int index20_4;
    public static final int index13_3;
    public static final int index8_3;
    public static final int index10_1;
    public static final int index1_9;
    public static final int index1_10;
    public static final int index1_11;
    public static final int index1_12;
    public static final int index11_2;
    public static final int index11_3;
    public static final int index20_5;
    public static final int index40_2;
    public static final int index0_6;
    public static final int index2_6;
    public static final int index37_1;
    public static final int index17_2;
    public static final int index34_1;
    public static final int index4_3;
    public static final int index10_2;
    public static final int index10_3;
    public static final int index9_5;
    public static final int index10_4;
    public static final int index5_4;
    public static final int index0_7;
    public static final int index8_4;
    public static final int index10_5;
    public static final int index3_5;
    public static final int index2_7;
    public static final int index0_8;
    public static final int index0_9;
    public static final int index4_4;
    public static final int index0_10;
    public static final int index25_3;
    public static final int index3_6;
    public static final int index41_1;
    public static final int index0_11;
    public static final int index2_8;
    public static final int index6_5;
    public static final int index9_6;
    public static final int index20_6;
    public static final int index4_5;
    public static final int index2_9;
    public static final int index28_1;
    public static final int index5_5;
    public static final int index3_7;
    public static final int index0_12;
    public static final int index1_13;
    public static final int index1_14;
    public static final int index53;
    public static final int index1_15;
    public static final int index4_6;
    public static final int index13_4;
    public static final int index36_1;
    public static final int index24_2;
    public static final int index11_4;
    public static final int index37_2;
    public static final int index12_2;
    public static final int index8_5;
    public static final int index0_13;
    public static final int index34_2;
    public static final int index14_2;
    public static final int index2_10;
    public static final int index19_1;
    public static final int index0_14;
    public static final int index2_11;
    public static final int index2_12;
    public static final int index4_7;
    public static final int index26_2;
    public static final int index7_4;
    public static final int index14_3;
    public static final int index0_15;
    public static final int index5_6;
    public static final int index6_6;
    public static final int index3_8;
    public static final int index0_16;
    public static final int index3_9;
    public static final int index0_17;
    public static final int index0_18;
    public static final int index4_8;
    public static final int index59;
    public static final int index6_7;
    public static final int index15_3;
    public static final int index8_6;
    public static final int index1_16;
    public static final int index56;
    public static final int index3_10;
    public static final int index21_3;
    public static final int index0_19;
    public static final int index9_7;
    public static final int index11_5;
    public static final int index18_3;
    public static final int index4_9;
    public static final int index19_2;
    public static final int index1_17;
    public static final int index10_6;
    public static final int index0_20;
    public static final int index3_11;
    public static final int index7_5;
    public static final int index6_8;
    public static final int index1_18;
    public static final int index9_8;
    public static final int index6_9;
    public static final int index23_2;
    public static final int index21_4;
    public static final int index16_4;
    public static final int index5_7;
    public static final int index0_21;
    public static final int index32_1;
    public static final int index1_19;
    public static final int index12_3;
    public static final int index29_1;
    public static final int index22_3;
    public static final int index2_13;
    public static final int index42;
    public static final int index30_1;
    public static final int index8_7;
    public static final int index18_4;
    public static final int index0_22;
    public static final int index4_10;
    public static final int index0_23;
    public static final int index16_5;
    public static final int index1_20;
    public static final int index14_4;
    public static final int index30_2;
    public static final int index12_4;
    public static final int index2_14;
    public static final int index1_21;
    public static final int index1_22;
    public static final int index50;
    public static final int index6_10;
    public static final int index9_9;
    public static final int index14_5;
    public static final int index2_15;
    public static final int index11_6;
    public static final int index14_6;
    public static final int index7_6;
    public static final int index4_11;
    public static final int index0_24;
    public static final int index60;
    public static final int index0_25;
    public static final int index35_2;
    public static final int index5_8;
    public static final int index1_23;
    public static final int index2_16;
    public static final int index31_1;
    public static final int index27_1;
    public static final int index19_3;
    public static final int index19_4;
    public static final int index31_2;
    public static final int index12_5;
    public static final int index9_10;
    public static final int index2_17;
    public static final int index4_12;
    public static final int index49;
    public static final int index5_9;
    public static final int index7_7;
    public static final int index9_11;
    public static final int index54;
    public static final int index28_2;
    public static final int index7_8;
    public static final int index1_24;
    public static final int index19_5;
    public static final int index2_18;
    public static final int index15_4;
    public static final int index15_5;
    public static final int index1_25;
    public static final int index7_9;
    public static final int index22_4;
    public static final int index5_10;
    public static final int index0_26;
    public static final int index17_3;
    public static final int index5_11;
    public static final int index6_11;
    public static final int index1_26;
    public static final int index2_19;
    public static final int index17_4;
    public static final int index3_12;
    public static final int index2_20;
    public static final int index33_2;
    public static final int index19_6;
    public static final int index24_3;
    public static final int index7_10;
    public static final int index36_2;
    public static final int index32_2;
    public static final int index2_21;
    public static final int index1_27;
    public static final int index5_12;
    public static final int index8_8;
    public static final int index0_27;
    public static final int index14_7;
    public static final int index8_9;
    public static final int index17_5;
    public static final int index10_7;
    public static final int index0_28;
    public static final int index12_6;
    public static final int index29_2;
    public static final int index27_2;
    public static final int index41_2;
    public static final int index7_11;
    public static final int index3_13;
    public static final int index1_28;
    public static final int index3_14;
    public static final int index2_22;
    public static final int index7_12;
    public static final int index8_10;
    public static final int index13_5;
    public static final int index23_3;
    public static final int index2_23;
    public static final int index0_29;
    public static final int index0_30;
    public static final int index13_6;
    public static final int index1_29;
    public static final int index10_8;
    public static final int index5_13;
    public static final int index1_30;
    public static final int index16_6;
    public static final int index8_11;
    public static final int index4_13;
    public static final int index2_24;
    public static final int index4_14;
    public static final int index18_5;
    public static final int index11_7;
    public static final int index44;
    public static final int index39_2;
    /**
     * 66 is the largest value assigned, and it is exactly the last position of the 67-entry
     * styleableWidgetAttrs. No field is assigned 57 or 58, so positions 57 and 58 of that array
     * have no named constant.
     */
    public static final int index66;
    public static final int index6_12;
    public static final int index0_31;
    public static final int index6_13;
    public static final int index7_13;
    public static final int index4_15;
    public static final int index0_32;
    public static final int index3_15;
    public static final int index15_6;
    public static final int index12_7;
    public static final int index6_14;
    public static final int index0_33;
    /**
     * The array fields are final references, but their elements can still be written. Each field
     * is one shared array, so a write through any reference is seen by every reader. Code that
     * needs its own copy has to clone the array.
     */
    public static final int[] attrFlagsA;
    public static final int[] attrFlagsB;
    public static final int[] attrFlagsC;
    public static final int[] attrFlagsD;
    /**
     * styleableChipAttrs holds 42 values at positions 0 to 41. That matches 41, the largest value
     * among the suffixed constants such as index41_1 and index41_2.
     */
    public static final int[] styleableChipAttrs;
    public static final int[] styleableButtonAttrs;
    public static final int[] styleableTextAttrs;
    public static final int[] styleableImageAttrs;
    public static final int[] styleableToolbarAttrs;
    public static final int[] styleableSwitchAttrs;
    public static final int[] styleableCheckAttrs;
    public static final int[] styleableRadioAttrs;
    public static final int[] styleableSpinnerAttrs;
    public static final int[] styleableSeekBarAttrs;
    public static final int[] styleableRatingAttrs;
    public static final int[] styleableListAttrs;
    public static final int[] styleableScrollAttrs;
    public static final int[] styleableMenuAttrs;
    public static final int[] styleableTabAttrs;
    public static final int[] styleableDrawerAttrs;
    public static final int[] styleableCardAttrs;
    public static final int[] styleableExtraAttrs;
    public static final int[] styleableProgressAttrs;
    public static final int[] styleableSliderAttrs;
    public static final int[] styleableBadgeAttrs;
    public static final int[] styleableAvatarAttrs;
    public static final int[] styleableDividerAttrs;
    public static final int[] styleableInputAttrs;
    public static final int[] styleableFrameAttrs;
    public static final int[] styleableLayoutAttrs;
    public static final int[] styleableGroupAttrs;
    public static final int[] styleableSpaceAttrs;
    public static final int[] styleableWidgetAttrs;
    public static final int[] styleableNavigationAttrs;
    static {
        // Each assignment stores the number written right after "index" in the field's name, in
        // the same order as the declarations above. For example, index25_3 gets 25 and index53
        // gets 53. Keeping that match lets a reader tell a field's value from its name. A new
        // field must also be assigned here, or the class will not compile, because a blank static
        // final has to be definitely assigned by the end of the static initializer.
        index47 = 47;
        index39_1 = 39;
        index12_1 = 12;
        index2_1 = 2;
        index25_1 = 25;
        index8_1 = 8;
        index1_1 = 1;
        index3_1 = 3;
        index1_2 = 1;
        index26_1 = 26;
        index7_1 = 7;
        index13_1 = 13;
        index1_3 = 1;
        index15_1 = 15;
        index17_1 = 17;
        index1_4 = 1;
        index33_1 = 33;
        index3_2 = 3;
        index9_1 = 9;
        index16_1 = 16;
        index22_1 = 22;
        index18_1 = 18;
        index6_1 = 6;
        index0_1 = 0;
        index43 = 43;
        index2_2 = 2;
        index13_2 = 13;
        index24_1 = 24;
        index6_2 = 6;
        index1_5 = 1;
        index20_1 = 20;
        index3_3 = 3;
        index16_2 = 16;
        index5_1 = 5;
        index35_1 = 35;
        index16_3 = 16;
        index63 = 63;
        index15_2 = 15;
        index4_1 = 4;
        index21_1 = 21;
        index2_3 = 2;
        index48 = 48;
        index64 = 64;
        index5_2 = 5;
        index7_2 = 7;
        index2_4 = 2;
        index25_2 = 25;
        index14_1 = 14;
        index1_6 = 1;
        index20_2 = 20;
        index6_3 = 6;
        index0_2 = 0;
        index52 = 52;
        index21_2 = 21;
        index1_7 = 1;
        index46 = 46;
        index0_3 = 0;
        index40_1 = 40;
        index38 = 38;
        index8_2 = 8;
        index51 = 51;
        index9_2 = 9;
        index5_3 = 5;
        index3_4 = 3;
        index55 = 55;
        index6_4 = 6;
        index62 = 62;
        index18_2 = 18;
        index7_3 = 7;
        index4_2 = 4;
        index9_3 = 9;
        index11_1 = 11;
        index1_8 = 1;
        index65 = 65;
        index0_4 = 0;
        index20_3 = 20;
        index0_5 = 0;
        index45 = 45;
        index61 = 61;
        index23_1 = 23;
        index22_2 = 22;
        index2_5 = 2;
        index9_4 = 9;
        index20_4 = 20;
        index13_3 = 13;
        index8_3 = 8;
        index10_1 = 10;
        index1_9 = 1;
        index1_10 = 1;
        index1_11 = 1;
        index1_12 = 1;
        index11_2 = 11;
        index11_3 = 11;
        index20_5 = 20;
        index40_2 = 40;
        index0_6 = 0;
        index2_6 = 2;
        index37_1 = 37;
        index17_2 = 17;
        index34_1 = 34;
        index4_3 = 4;
        index10_2 = 10;
        index10_3 = 10;
        index9_5 = 9;
        index10_4 = 10;
        index5_4 = 5;
        index0_7 = 0;
        index8_4 = 8;
        index10_5 = 10;
        index3_5 = 3;
        index2_7 = 2;
        index0_8 = 0;
        index0_9 = 0;
        index4_4 = 4;
        index0_10 = 0;
        index25_3 = 25;
        index3_6 = 3;
        index41_1 = 41;
        index0_11 = 0;
        index2_8 = 2;
        index6_5 = 6;
        index9_6 = 9;
        index20_6 = 20;
        index4_5 = 4;
        index2_9 = 2;
        index28_1 = 28;
        index5_5 = 5;
        index3_7 = 3;
        index0_12 = 0;
        index1_13 = 1;
        index1_14 = 1;
        index53 = 53;
        index1_15 = 1;
        index4_6 = 4;
        index13_4 = 13;
        index36_1 = 36;
        index24_2 = 24;
        index11_4 = 11;
        index37_2 = 37;
        index12_2 = 12;
        index8_5 = 8;
        index0_13 = 0;
        index34_2 = 34;
        index14_2 = 14;
        index2_10 = 2;
        index19_1 = 19;
        index0_14 = 0;
        index2_11 = 2;
        index2_12 = 2;
        index4_7 = 4;
        index26_2 = 26;
        index7_4 = 7;
        index14_3 = 14;
        index0_15 = 0;
        index5_6 = 5;
        index6_6 = 6;
        index3_8 = 3;
        index0_16 = 0;
        index3_9 = 3;
        index0_17 = 0;
        index0_18 = 0;
        index4_8 = 4;
        index59 = 59;
        index6_7 = 6;
        index15_3 = 15;
        index8_6 = 8;
        index1_16 = 1;
        index56 = 56;
        index3_10 = 3;
        index21_3 = 21;
        index0_19 = 0;
        index9_7 = 9;
        index11_5 = 11;
        index18_3 = 18;
        index4_9 = 4;
        index19_2 = 19;
        index1_17 = 1;
        index10_6 = 10;
        index0_20 = 0;
        index3_11 = 3;
        index7_5 = 7;
        index6_8 = 6;
        index1_18 = 1;
        index9_8 = 9;
        index6_9 = 6;
        index23_2 = 23;
        index21_4 = 21;
        index16_4 = 16;
        index5_7 = 5;
        index0_21 = 0;
        index32_1 = 32;
        index1_19 = 1;
        index12_3 = 12;
        index29_1 = 29;
        index22_3 = 22;
        index2_13 = 2;
        index42 = 42;
        index30_1 = 30;
        index8_7 = 8;
        index18_4 = 18;
        index0_22 = 0;
        index4_10 = 4;
        index0_23 = 0;
        index16_5 = 16;
        index1_20 = 1;
        index14_4 = 14;
        index30_2 = 30;
        index12_4 = 12;
        index2_14 = 2;
        index1_21 = 1;
        index1_22 = 1;
        index50 = 50;
        index6_10 = 6;
        index9_9 = 9;
        index14_5 = 14;
        index2_15 = 2;
        index11_6 = 11;
        index14_6 = 14;
        index7_6 = 7;
        index4_11 = 4;
        index0_24 = 0;
        index60 = 60;
        index0_25 = 0;
        index35_2 = 35;
        index5_8 = 5;
        index1_23 = 1;
        index2_16 = 2;
        index31_1 = 31;
        index27_1 = 27;
        index19_3 = 19;
        index19_4 = 19;
        index31_2 = 31;
        index12_5 = 12;
        index9_10 = 9;
        index2_17 = 2;
        index4_12 = 4;
        index49 = 49;
        index5_9 = 5;
        index7_7 = 7;
        index9_11 = 9;
        index54 = 54;
        index28_2 = 28;
        index7_8 = 7;
        index1_24 = 1;
        index19_5 = 19;
        index2_18 = 2;
        index15_4 = 15;
        index15_5 = 15;
        index1_25 = 1;
        index7_9 = 7;
        index22_4 = 22;
        index5_10 = 5;
        index0_26 = 0;
        index17_3 = 17;
        index5_11 = 5;
        index6_11 = 6;
        index1_26 = 1;
        index2_19 = 2;
        index17_4 = 17;
        index3_12 = 3;
        index2_20 = 2;
        index33_2 = 33;
        index19_6 = 19;
        index24_3 = 24;
        index7_10 = 7;
        index36_2 = 36;
        index32_2 = 32;
        index2_21 = 2;
        index1_27 = 1;
        index5_12 = 5;
        index8_8 = 8;
        index0_27 = 0;
        index14_7 = 14;
        index8_9 = 8;
        index17_5 = 17;
        index10_7 = 10;
        index0_28 = 0;
        index12_6 = 12;
        index29_2 = 29;
        index27_2 = 27;
        index41_2 = 41;
        index7_11 = 7;
        index3_13 = 3;
        index1_28 = 1;
        index3_14 = 3;
        index2_22 = 2;
        index7_12 = 7;
        index8_10 = 8;
        index13_5 = 13;
        index23_3 = 23;
        index2_23 = 2;
        index0_29 = 0;
        index0_30 = 0;
        index13_6 = 13;
        index1_29 = 1;
        index10_8 = 10;
        index5_13 = 5;
        index1_30 = 1;
        index16_6 = 16;
        index8_11 = 8;
        index4_13 = 4;
        index2_24 = 2;
        index4_14 = 4;
        index18_5 = 18;
        index11_7 = 11;
        index44 = 44;
        index39_2 = 39;
        index66 = 66;
        index6_12 = 6;
        index0_31 = 0;
        index6_13 = 6;
        index7_13 = 7;
        index4_15 = 4;
        index0_32 = 0;
        index3_15 = 3;
        index15_6 = 15;
        index12_7 = 12;
        index6_14 = 6;
        index0_33 = 0;
        // attrFlagsA has 8 entries at positions 0 to 7: three smaller values first, then five
        // larger ones, all ascending. Its first value, 16842964, is also position 0 of
        // styleableListAttrs. Its value 2130968945 recurs at position 9 of styleableListAttrs and
        // position 6 of styleableFrameAttrs.
        attrFlagsA = new int[]{
                16842964,
                16843919,
                16844096,
                2130968945,
                2130968967,
                2130969354,
                2130969355,
                2130970083
        };
        // attrFlagsB is three consecutive values, 2130969318 to 2130969320, so position i holds
        // 2130969318 + i. Inserting any value between them would break that step of one and shift
        // the later positions.
        attrFlagsB = new int[]{
                2130969318,
                2130969319,
                2130969320
        };
        // attrFlagsC has 12 entries, all from the larger range. Unlike attrFlagsA and attrFlagsD,
        // its position 0 is a large value, 2130968664.
        attrFlagsC = new int[]{
                2130968664,
                2130968674,
                2130968675,
                2130968677,
                2130968678,
                2130968679,
                2130969063,
                2130969064,
                2130969445,
                2130969497,
                2130970297,
                2130970298
        };
        // attrFlagsD has 22 entries. Its last two values, 2130970011 and 2130970014, sit at
        // positions 20 and 21 here, at 37 and 38 in styleableChipAttrs, and at 0 and 1 in
        // styleableExtraAttrs. A shared id does not keep its position across arrays.
        attrFlagsD = new int[]{
                16843039,
                16843040,
                16843840,
                2130968672,
                2130968686,
                2130968687,
                2130968688,
                2130968689,
                2130968690,
                2130968692,
                2130968693,
                2130968694,
                2130969043,
                2130969401,
                2130969402,
                2130969403,
                2130969508,
                2130969510,
                2130969511,
                2130969514,
                2130970011,
                2130970014
        };
        // Positions 0 to 6 hold the seven smaller-range values. Some runs step by one, such as
        // 2130968777 to 2130968783 at positions 25 to 31. Gaps elsewhere, such as 2130968750 at
        // position 13 followed by 2130968752 at position 14, mean a position cannot be found by
        // subtracting the first large value.
        styleableChipAttrs = new int[]{
                16842804,
                16842901,
                16842904,
                16842923,
                16843039,
                16843087,
                16843237,
                2130968740,
                2130968741,
                2130968745,
                2130968746,
                2130968748,
                2130968749,
                2130968750,
                2130968752,
                2130968753,
                2130968754,
                2130968755,
                2130968756,
                2130968757,
                2130968758,
                2130968763,
                2130968764,
                2130968765,
                2130968767,
                2130968777,
                2130968778,
                2130968779,
                2130968780,
                2130968781,
                2130968782,
                2130968783,
                2130968958,
                2130969054,
                2130969067,
                2130969071,
                2130969977,
                2130970011,
                2130970014,
                2130970041,
                2130970209,
                2130970219
        };
        // styleableButtonAttrs has 7 entries. 2130970009 is at position 4 and 2130970050 at
        // position 6 here, but the same two values sit at positions 1 and 2 in
        // styleableScrollAttrs. A constant chosen for one of these arrays therefore cannot be
        // reused for the other.
        styleableButtonAttrs = new int[]{
                2130968739,
                2130968759,
                2130968760,
                2130968761,
                2130970009,
                2130970049,
                2130970050
        };
        // Two entries, positions 0 and 1. Any constant valued above 1 is out of range here.
        styleableTextAttrs = new int[]{
                2130968773,
                2130968776
        };
        // Three entries. 2130969433 at position 1 here is also the only entry of
        // styleableAvatarAttrs, where it sits at position 0.
        styleableImageAttrs = new int[]{
                2130968774,
                2130969433,
                2130970010
        };
        // styleableToolbarAttrs has 23 entries at positions 0 to 22. The values 2130968969 through
        // 2130968976 run one apart at positions 4 to 11, so within that run the position equals
        // the value minus 2130968965. The spacing is uneven outside it.
        styleableToolbarAttrs = new int[]{
                2130968789,
                2130968790,
                2130968791,
                2130968864,
                2130968969,
                2130968970,
                2130968971,
                2130968972,
                2130968973,
                2130968974,
                2130968975,
                2130968976,
                2130968983,
                2130969039,
                2130969448,
                2130970000,
                2130970002,
                2130970084,
                2130970250,
                2130970252,
                2130970253,
                2130970260,
                2130970264
        };
        // Two consecutive values, so position 1 holds one more than position 0.
        styleableSwitchAttrs = new int[]{
                2130969262,
                2130969263
        };
        // styleableCheckAttrs begins with 2130968684, the only value of styleableRadioAttrs. Both
        // arrays share position 0, but only this one has a position 1.
        styleableCheckAttrs = new int[]{
                2130968684,
                2130968685
        };
        // A single entry, so only the zero-valued constants are in range. Any other value used as
        // an index here throws.
        styleableRadioAttrs = new int[]{
                2130968684
        };
        // Two values that are not adjacent: 2130969120 at position 0 and 2130969359 at position 1.
        styleableSpinnerAttrs = new int[]{
                2130969120,
                2130969359
        };
        // Two smaller-range values come first, so the one larger value, 2130969040, is at position
        // 2.
        styleableSeekBarAttrs = new int[]{
                16843017,
                16843264,
                2130969040
        };
        // One smaller-range value at position 0, then the consecutive pair 2130970046 and
        // 2130970047 at positions 1 and 2.
        styleableRatingAttrs = new int[]{
                16843296,
                2130970046,
                2130970047
        };
        // styleableListAttrs has 21 entries at positions 0 to 20. Positions 1 to 4 hold 16843191
        // to 16843194, the same four values that open styleableTabAttrs at positions 0 to 3. Each
        // of those shared values therefore sits one position lower in the tab array.
        styleableListAttrs = new int[]{
                16842964,
                16843191,
                16843192,
                16843193,
                16843194,
                16843237,
                2130968672,
                2130968673,
                2130968873,
                2130968945,
                2130969066,
                2130969068,
                2130969069,
                2130969070,
                2130969072,
                2130969073,
                2130969977,
                2130970011,
                2130970014,
                2130970085,
                2130970086
        };
        // Three entries. The first, 2130968738, is one below the first value of
        // styleableButtonAttrs, 2130968739. The other two are shared with that array at different
        // positions.
        styleableScrollAttrs = new int[]{
                2130968738,
                2130970009,
                2130970050
        };
        // styleableMenuAttrs has 10 entries. One smaller-range value is at 0, 2130968897 to
        // 2130968900 are at 1 to 4, two single values are at 5 and 6, and 2130970350 to 2130970352
        // fill the last positions, 7 to 9.
        styleableMenuAttrs = new int[]{
                16843277,
                2130968897,
                2130968898,
                2130968899,
                2130968900,
                2130969496,
                2130969967,
                2130970350,
                2130970351,
                2130970352
        };
        // styleableTabAttrs has 10 entries. After the four smaller-range values, positions 4 to 9
        // hold larger values with gaps, such as 2130969101 at 4 followed by 2130969113 at 5.
        styleableTabAttrs = new int[]{
                16843191,
                16843192,
                16843193,
                16843194,
                2130969101,
                2130969113,
                2130969114,
                2130969121,
                2130969122,
                2130969126
        };
        // Three entries. styleableCardAttrs keeps the first and last of these but drops
        // 2130968735, so 2130970295 is at position 2 here and at position 1 there.
        styleableDrawerAttrs = new int[]{
                2130968725,
                2130968735,
                2130970295
        };
        // Two entries, both also present in styleableDrawerAttrs. The second lands one position
        // lower here than in that array.
        styleableCardAttrs = new int[]{
                2130968725,
                2130970295
        };
        // Only positions 0 and 1 exist. The two values reappear near the end of attrFlagsD,
        // styleableChipAttrs, styleableListAttrs and styleableWidgetAttrs.
        styleableExtraAttrs = new int[]{
                2130970011,
                2130970014
        };
        // styleableProgressAttrs and styleableSliderAttrs share their values at positions 1 and 2
        // and differ only at position 0: 16843958 here and 16842804 there. 16842804 also opens
        // styleableChipAttrs and styleableNavigationAttrs.
        styleableProgressAttrs = new int[]{
                16843958,
                16844159,
                2130969358
        };
        // Three entries. The value at position 0 is smaller than the progress array's first value,
        // which keeps both arrays ascending with the same tail.
        styleableSliderAttrs = new int[]{
                16842804,
                16844159,
                2130969358
        };
        // Five entries, all from the larger range: two close values at 0 and 1, then three widely
        // spaced ones at 2 to 4.
        styleableBadgeAttrs = new int[]{
                2130969379,
                2130969381,
                2130969490,
                2130970097,
                2130970251
        };
        // A single entry, 2130969433, which is also position 1 of styleableImageAttrs.
        styleableAvatarAttrs = new int[]{
                2130969433
        };
        // A single value, 2130968691. It falls between 2130968690 and 2130968692 in attrFlagsD but
        // is not itself in that array.
        styleableDividerAttrs = new int[]{
                2130968691
        };
        // Ten entries from 2130968868 to 2130968878, with 2130968873 skipped. Positions 0 to 4
        // equal the value minus 2130968868, and positions 5 to 9 equal the value minus 2130968869.
        // The skipped 2130968873 appears at position 8 of styleableListAttrs instead.
        styleableInputAttrs = new int[]{
                2130968868,
                2130968869,
                2130968870,
                2130968871,
                2130968872,
                2130968874,
                2130968875,
                2130968876,
                2130968877,
                2130968878
        };
        // styleableFrameAttrs has 8 entries. The one smaller-range value, 16843039, is at position
        // 0, followed by seven larger values. 2130968672 and 2130968673 at positions 4 and 5 are
        // also at positions 6 and 7 of styleableListAttrs.
        styleableFrameAttrs = new int[]{
                16843039,
                2130968626,
                2130968642,
                2130968669,
                2130968672,
                2130968673,
                2130968945,
                2130969443
        };
        // styleableLayoutAttrs has 26 entries starting at 2130970128. Positions 0 to 21 hold
        // 2130970128 through 2130970149, one apart. 2130970150 and 2130970152 are skipped, so
        // position 22 holds 2130970151, an offset of 23. Positions 23 to 25 hold 2130970153 to
        // 2130970155, offsets 25 to 27. Beyond position 21 the offset and the position no longer
        // match.
        styleableLayoutAttrs = new int[]{
                2130970128,
                2130970129,
                2130970130,
                2130970131,
                2130970132,
                2130970133,
                2130970134,
                2130970135,
                2130970136,
                2130970137,
                2130970138,
                2130970139,
                2130970140,
                2130970141,
                2130970142,
                2130970143,
                2130970144,
                2130970145,
                2130970146,
                2130970147,
                2130970148,
                2130970149,
                2130970151,
                2130970153,
                2130970154,
                2130970155
        };
        // styleableGroupAttrs has 16 entries. Twelve smaller-range values fill positions 0 to 11,
        // and four larger values fill positions 12 to 15.
        styleableGroupAttrs = new int[]{
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130969028,
                2130969037,
                2130970169,
                2130970218
        };
        // A single entry, so only position 0 is valid.
        styleableSpaceAttrs = new int[]{
                2130970213
        };
        // styleableWidgetAttrs has 67 entries at positions 0 to 66. It is the only array long
        // enough for the constants valued 42 and above. Its first seven entries are smaller-range
        // values. The shared pair 2130970011 and 2130970014 sits at positions 57 and 58.
        // 2130970118 to 2130970120 close the array at 64 to 66.
        styleableWidgetAttrs = new int[]{
                16842766,
                16842906,
                16843039,
                16843071,
                16843088,
                16843095,
                16843098,
                2130968702,
                2130968703,
                2130968704,
                2130968705,
                2130968706,
                2130968707,
                2130968708,
                2130968709,
                2130968710,
                2130968711,
                2130968712,
                2130968879,
                2130968880,
                2130968881,
                2130968882,
                2130968883,
                2130968884,
                2130968950,
                2130968951,
                2130968952,
                2130968953,
                2130968954,
                2130968955,
                2130968959,
                2130968960,
                2130968961,
                2130968962,
                2130968963,
                2130968964,
                2130968965,
                2130968968,
                2130969049,
                2130969050,
                2130969051,
                2130969052,
                2130969057,
                2130969058,
                2130969059,
                2130969060,
                2130969518,
                2130969519,
                2130969520,
                2130969521,
                2130969522,
                2130969531,
                2130969532,
                2130969533,
                2130969539,
                2130969540,
                2130969541,
                2130970011,
                2130970014,
                2130970071,
                2130970072,
                2130970073,
                2130970074,
                2130970075,
                2130970118,
                2130970119,
                2130970120
        };
        // The last assignment in the static block. Once it finishes, class initialization is
        // complete and every field above holds its final value. This array has three entries:
        // 16842804, then the consecutive values 2130968956 and 2130968957.
        styleableNavigationAttrs = new int[]{
                16842804,
                2130968956,
                2130968957
        };
    }
}
