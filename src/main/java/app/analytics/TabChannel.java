package app.analytics;

import app.coin.sign.ui.SessionSettings;

/** The tab the coin home should show next: set through IHomeChannel.selectHomeTab (kept in
 * SessionSettings), -1 when none is pending. */
public final class TabChannel {
    public static final TabChannel INSTANCE = new TabChannel();

    public final int getPendingTab() {
        return SessionSettings.instance.getTabIndex();
    }

    public final void clearPendingTab() {
        SessionSettings.instance.setTabIndex(-1);
    }
}
