package app.startup2;

/**
 * Network settings: the API base URL (a setting, not a hidden string: the system property
 * "stepcount.baseUrl", for a run that points the app at a server on this machine) and the retry
 * policy of the coin popups.
 */
public final class Settings2 {
    public static final Settings2 INSTANCE = new Settings2();
    public static final Settings2 Companion = INSTANCE;

    public final String getFallbackUrl() {
        return System.getProperty("stepcount.baseUrl", "http://127.0.0.1:8080/");
    }

    public final int getRetryCount() {
        return 3;
    }

    public final long getIntervalMillis() {
        return 3000L;
    }
}
