/*
 * Exposes four string resource ids, for the enabled status, high level, back-press and minimum
 * withdraw limit texts.
 */
package app.coin.sign.ui;

public final class StringIds {

    public static final int attrFlagsA = R.string.text_status_enabled;

    public static final int attrFlagsB = R.string.text_level_high;
    public static final int BACK_PRESSED = R.string.home_back_pressed;
    public static final int MIN_WITHDRAW_LIMIT = R.string.home_min_withdraw_limit;

}
