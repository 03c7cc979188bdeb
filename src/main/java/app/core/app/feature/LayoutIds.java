/*
 * Names the ad progress dialog's layout resource for this package.
 */
package app.core.app.feature;

public final class LayoutIds {
    public static final int dialogAdProgress = R.layout.ad_progress_dialog;
}
