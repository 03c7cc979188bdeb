package app.core.download;

import android.content.Context;

/** The downloader's limits. */
public class CacheLimits {

    /** Share of devices, in percent, that report download events. */
    public static int getMaxThreads(Context context) {
        return 100;
    }

    /** Attempts a task may make before a retryable error ends it. */
    public static int getMaxCount(Context context) {
        return 5;
    }

    /** Restarts in a row on the same network. */
    public static int getDefaultDepth(Context context) {
        return 3;
    }

    /** Connect timeout of a connection. */
    public static int getTimeoutMillis(Context context) {
        return 20000;
    }

    /** Read timeout of a connection. */
    public static int getRetryDelayMillis(Context context) {
        return 20000;
    }

    /** Parts a file is split into when the task names none. */
    public static int getDefaultPartCount(Context context) {
        return 1;
    }
}
