package app.core.config;

import app.startup2.Settings2;

/** Where the agreement's two documents are served: pages of the app's server (Settings2's base URL). */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getLeadingLinkUrl() {
        return Settings2.INSTANCE.getFallbackUrl() + "agreement/notice";
    }

    public String getTrailingLinkUrl() {
        return Settings2.INSTANCE.getFallbackUrl() + "agreement/privacy";
    }
}
