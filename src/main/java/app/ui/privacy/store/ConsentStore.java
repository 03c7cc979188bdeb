/*
 * Holds four process-wide consent flags in static Boolean fields, reached through the getters and
 * setters of the singleton INSTANCE. Each flag stays null until its setter runs, so callers can
 * tell an unanswered choice from an explicit false.
 */
package app.ui.privacy.store;

import app.autostart.StringHelper;

public final class ConsentStore {

    public static final ConsentStore INSTANCE;
    /**
     * Because these fields are static, their values are shared by every ConsentStore object and
     * last only as long as the process; nothing in this class saves them.
     */
    public static Boolean consentGiven;
    public static Boolean adsEnabled;
    public static Boolean analyticsEnabled;
    public static Boolean dataSharingEnabled;

    public final Boolean getConsentGiven() {
        return consentGiven;
    }

    public final void setConsentGiven(Boolean bool) {
        consentGiven = bool;
    }

    public final Boolean getAdsEnabled() {
        return adsEnabled;
    }

    public final void setAdsEnabled(Boolean bool) {
        adsEnabled = bool;
    }

    public final Boolean getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public final void setAnalyticsEnabled(Boolean bool) {
        analyticsEnabled = bool;
    }

    public final Boolean getDataSharingEnabled() {
        return dataSharingEnabled;
    }

    public final void setDataSharingEnabled(Boolean bool) {
        dataSharingEnabled = bool;
    }

    static {
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        INSTANCE = new ConsentStore();
    }
}
