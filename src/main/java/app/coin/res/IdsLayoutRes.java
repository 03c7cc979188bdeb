/*
 * Gathers view identifiers. Three are forwarded from R for the time, amount and tag views. The
 * rest are a long run of literal integer ids for other views.
 */
package app.coin.res;

public final class IdsLayoutRes {

    /**
     * Forwarded R ids update by themselves when resources are regenerated.
     */
    public static final int timeText = R.id.timeText;

    public static final int amountText = R.id.amountText;

    public static final int tagKey = R.id.tagKey;

    /**
     * Literal ids do not come from R, so a regenerated resource table leaves them as written. Each
     * one must be kept in step by hand if the underlying resources change.
     */
    public static final int layout1 = 2131298090;

    public static final int layout2 = 2131297595;

    /**
     * The attrFlags entries sit among the layout entries and use the same numeric range as those
     * view ids.
     */
    public static final int attrFlagsB = 2131297748;

    public static final int layout3 = 2131297742;

    public static final int layout4 = 2131297767;

    public static final int layout5 = 2131298142;

    public static final int attrFlagsD = 2131298225;

    public static final int layout6 = 2131298269;

    public static final int layout7 = 2131298195;

    public static final int layout8 = 2131298219;

    public static final int layout9 = 2131298143;

    public static final int layout10 = 2131298288;

    public static final int layout11 = 2131297780;

    public static final int layout12 = 2131296819;

    public static final int layout13 = 2131297755;

    public static final int layout14 = 2131298098;

    public static final int layout15 = 2131297994;

    public static final int layout16 = 2131298221;

    public static final int layout17 = 2131296814;

    public static final int layout18 = 2131298128;

    public static final int layout19 = 2131296799;

    public static final int attrFlagsA = 2131296591;

    public static final int layout20 = 2131298126;

    public static final int layout21 = 2131298049;

    public static final int layout22 = 2131298272;

    public static final int layout23 = 2131298289;

    public static final int layout24 = 2131298271;

    public static final int layout25 = 2131296852;

    public static final int layout26 = 2131298052;

    public static final int layout27 = 2131296632;

    public static final int layout28 = 2131298287;

    public static final int layout29 = 2131296792;

    public static final int attrFlagsC = 2131297985;

}
