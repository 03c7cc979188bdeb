/*
 * Exposes the ad-loading dialog's layout resource to this package.
 */
package app.coin.core.ads;

public final class Layouts {
    public static final int dialogAdLoading = R.layout.ad_loading_dialog;
}
