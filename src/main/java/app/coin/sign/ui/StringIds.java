package app.coin.sign.ui;

public final class StringIds {

    public static final int attrFlagsA = R.string.text_status_enabled;

    public static final int attrFlagsB = R.string.text_level_high;

}
