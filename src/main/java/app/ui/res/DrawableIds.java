/*
 * Resource ids for the four row icons MakeMoneyAdapter chooses between: on or off when wait
 * seconds are zero, positive or negative otherwise.
 */
package app.ui.res;

public final class DrawableIds {
    public static final int iconOff;
    public static final int iconOn;
    public static final int iconNegative;
    public static final int iconPositive;
    
    static {
        iconOff = R.drawable.ic_ad_off;
        iconOn = R.drawable.ic_ad_on;
        iconNegative = R.drawable.ic_wallet_negative;
        iconPositive = R.drawable.ic_wallet_positive;
    }
}
