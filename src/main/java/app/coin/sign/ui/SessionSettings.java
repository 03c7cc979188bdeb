package app.coin.sign.ui;

import app.autostart.StringHelper;
import app.core.main.storage.StorageHelper;

/**
 * The sign page's stored session flags. The day-stamped sign flag is DimenIds' store (the date
 * under its time key); the other flags sit under their own (hidden) keys.
 */
public final class SessionSettings {

    public static final SessionSettings instance = new SessionSettings();

    public static final SessionSettings INSTANCE = instance;

    /** The tab the coin home should show next, -1 when none is pending (kept for this run). */
    public int tabIndex = -1;

    public boolean refreshEnabled;

    /** Clears the day's sign flag before a fresh sign result is applied. */
    public final void clearSession() {
        DimenIds.instance.setFlag(false);
    }

    /** Stamps today as the sign date. */
    public final void updateSignDate() {
        DimenIds.instance.stopTracking();
    }

    /** Whether the sign was opened today. */
    public final boolean isSignOpened() {
        return DimenIds.instance.isExpired();
    }

    /** Marks the sign as opened (today, with the date stamped by updateSignDate). */
    public final void markSignOpened() {
        DimenIds.instance.setFlag(true);
    }

    /** The ad dialogs' step count, kept in DimenIds' store. */
    public final int getAdCount() {
        return DimenIds.instance.getLimit();
    }

    public final boolean isAdEnabled() {
        return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), true);
    }

    /** The popups stay away once the user has closed the lucky carousel. */
    public final boolean isSettingsLocked() {
        return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
    }

    public final void setClosed(boolean closed) {
        StorageHelper.instance.putBoolean(StringHelper.decodeString(""), closed);
    }

    public final int getTabIndex() {
        return tabIndex;
    }

    public final void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public final void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** The flags the home channel reads, each stored under its own (hidden) key. */
    public final boolean getTimeKey() {
        return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
    }

    public final boolean isTaskDone() {
        return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
    }

    public final boolean hasShownReward() {
        return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
    }

    public final boolean isGuideShown() {
        return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
    }
}
