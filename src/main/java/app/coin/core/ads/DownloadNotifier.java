/*
 * Holds the adload_ view ids so other classes can reach the loading dialog's root, progress bar
 * and its text, back, close and retry buttons, and counter by a single name.
 */
package app.coin.core.ads;

/** Views of AdLoadingDialog's layout. */
public final class DownloadNotifier {
    public static final int layoutRoot = R.id.adload_root;
    public static final int progressBar = R.id.adload_progress;
    public static final int progressText = R.id.adload_progress_text;
    public static final int backButton = R.id.adload_back;
    public static final int closeButton = R.id.adload_close;
    public static final int retryButton = R.id.adload_retry;
    public static final int countText = R.id.adload_count;
}
