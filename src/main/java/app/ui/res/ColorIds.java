/*
 * Exposes the wallet-positive color resource id that MakeMoneyAdapter applies to a row title's
 * text.
 */
package app.ui.res;

public final class ColorIds {
    public static final int textColor;
    
    static {
        textColor = R.color.wallet_positive;
    }
}
