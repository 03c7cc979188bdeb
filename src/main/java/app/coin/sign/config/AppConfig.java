package app.coin.sign.config;

/** The coin home's remote settings: how long the app must stay in the background before coming
 * back shows the hot-start page again. */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public long backgroundInterval = 30_000L;

    public final long getBackgroundInterval() {
        return backgroundInterval;
    }
}
