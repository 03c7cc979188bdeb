/*
 * Exposes two color resource ids, one for the active status and one for the inactive status.
 */
package app.coin.sign.ui;

public final class ColorIds {

    public static final int attrFlagsA = R.color.color_status_active;

    public static final int attrFlagsB = R.color.color_status_inactive;

}
