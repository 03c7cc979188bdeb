/*
 * Holds the adprogress_ view ids, so dialog code finds its close, confirm and ad buttons,
 * countdown text, banner container, and progress bar with its label by constant.
 */
package app.core.app.feature;

/** Views of the ad progress dialog (feature/dialog/ConfigPrefsWatcher). */
public final class ViewIds {
    public static final int closeButton = R.id.adprogress_close;
    public static final int confirmButton = R.id.adprogress_confirm;
    public static final int adButton = R.id.adprogress_ad;
    public static final int countdownText = R.id.adprogress_countdown;
    public static final int bannerContainer = R.id.adprogress_banner;
    public static final int progressBar = R.id.adprogress_progress;
    public static final int progressText = R.id.adprogress_progress_text;
}
