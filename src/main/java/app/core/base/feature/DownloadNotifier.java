/*
 * View ids of the red-packet ad dialog's layout: close, confirm and ad buttons, the ad container,
 * a progress bar with its text, and a hint.
 */
package app.core.base.feature;

/** Views of RedPacketAdDialog's layout. */
public final class DownloadNotifier {
    public static final int closeButton = R.id.redpacket_close;
    public static final int confirmButton = R.id.redpacket_confirm;
    public static final int adButton = R.id.redpacket_ad;
    public static final int adContainer = R.id.redpacket_container;
    public static final int progressBar = R.id.redpacket_progress;
    public static final int progressText = R.id.redpacket_progress_text;
    public static final int hintText = R.id.redpacket_hint;
}
