/*
 * Eight int constants named as view ids, assigned once in the static initializer and never
 * changed.
 */
package app.ads;

public final class ViewIds {
    public static final int viewIdEight;
    public static final int viewIdFive;
    public static final int viewIdFour;
    public static final int viewIdOne;
    public static final int viewIdSeven;
    public static final int viewIdSix;
    public static final int viewIdThree;
    public static final int viewIdTwo;

    static {
        viewIdOne = 2131296799;
        viewIdTwo = 2131296787;
        viewIdThree = 2131296629;
        viewIdFour = 2131296845;
        viewIdFive = 2131296871;
        viewIdSix = 2131298182;
        viewIdSeven = 2131296335;
        viewIdEight = 2131298198;
    }
}
