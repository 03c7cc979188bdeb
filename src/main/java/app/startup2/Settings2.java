package app.startup2;

/**
 * Settings: the API base URL (a setting, not a hidden string: the system property
 * "stepcount.baseUrl", for a run that points the app at a server on this machine), and the timed
 * withdraw popup's remote settings (how many times a day it may show, how long after registering it
 * first tries).
 */
public final class Settings2 {
    public static final Settings2 Companion = new Settings2();
    public static final Settings2 INSTANCE = Companion;

    private final int retryCount = 3;
    private final long intervalMillis = 60_000L;

    public String getFallbackUrl() {
        return System.getProperty("stepcount.baseUrl", "http://127.0.0.1:8080/");
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }
}
