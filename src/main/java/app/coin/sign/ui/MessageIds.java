/*
 * Holds drawable resource ids as public int constants, so callers pick icons through this class;
 * each field copies one R.drawable id.
 */
package app.coin.sign.ui;

public final class MessageIds {

    public static final int iconHome = R.drawable.icon_home;

    public static final int iconMine = R.drawable.icon_mine;

    public static final int iconCoin = R.drawable.icon_coin;

    public static final int iconCoinAlt = R.drawable.icon_coin_alt;

    public static final int iconExternal = R.drawable.icon_external;

    /**
     * The three attrFlags fields hold the launcher icon, its round variant and the private icon.
     */
    public static final int attrFlagsA = R.drawable.icon_launcher;

    public static final int attrFlagsB = R.drawable.icon_launcher_round;

    public static final int attrFlagsC = R.drawable.icon_private;


    public static final int iconBack = R.drawable.icon_back;
    public static final int iconSettings = R.drawable.icon_settings;
    public static final int iconBackground = R.drawable.icon_background;

    public static final int iconEnable = R.drawable.icon_enable;
    public static final int iconSplash = R.drawable.icon_splash;
    public static final int iconStepCounter = R.drawable.icon_step_counter;
    public static final int iconPhrase = R.drawable.icon_phrase;


}
