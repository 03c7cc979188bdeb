package app.stats;

import android.os.Bundle;
import android.util.SparseIntArray;

import app.autostart.StringHelper;
import app.logging.ApiClient;
import app.messaging.DefaultKeys;
import app.messaging.LogBatchUploader;
import app.messaging.LogMode;
import app.messaging.MessageWorker;
import logging.model.entry.LogEntry;
import org2.stats.messaging.activity.ReportCallback;

/**
 * The stats service: owns the log uploader and the report worker once started, counts the
 * activities started per process and the app's foreground/background transitions, and hands
 * every logged event to the uploader.
 */
public final class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    private final SparseIntArray startedPerPid = new SparseIntArray();
    private final SparseIntArray counts = new SparseIntArray();
    private volatile LogBatchUploader uploader;
    private volatile MessageWorker worker;

    /** Uploads go to the API server's base URL (the setting ConfigReporter copies into ApiClient). */
    private final ReportCallback config = new ReportCallback() {
        @Override
        public String getServerUrl() {
            return ApiClient.lock.getInstance().getBaseUrl() + StringHelper.decodeString("");
        }
    };

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    /** Starts the log uploader and the report worker (after privacy consent). */
    public synchronized void start() {
        if (uploader == null) {
            uploader = DefaultKeys.create();
            worker = MessageWorker.create();
            uploader.scheduleNextFlush();
            worker.scheduleReport(0);
        }
    }

    public LogBatchUploader getUploader() {
        return uploader;
    }

    public boolean isRunning() {
        return uploader != null;
    }

    public ReportCallback getConfig() {
        return config;
    }

    /** Hands a logged event to the uploader; kept back until the uploader runs. */
    public void log(LogEntry entry) {
        LogBatchUploader current = uploader;
        if (current != null) {
            current.sendLog(entry, LogMode.AUTO.ordinal());
        }
    }

    /** The app came to the foreground: the pending session end is called off. */
    public void notifyPaused() {
        LogBatchUploader current = uploader;
        if (current != null) {
            current.cancelDelayedCheck();
        }
    }

    /** The app went to the background: the session ends in five minutes and the logs upload now. */
    public void notifyResumed() {
        LogBatchUploader current = uploader;
        if (current != null) {
            current.scheduleDelayedCheck();
            current.postEventDelayed(StringHelper.decodeString(""), 0);
        }
    }

    public synchronized void reportIntCount(int flag) {
        counts.put(flag, counts.get(flag) + 1);
    }

    /** Counts each int flag the bundle carries. */
    public void dispatchBundle(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                reportIntCount((Integer) value);
            }
        }
    }

    /** Records how many activities the process has started and returns the total over all processes. */
    public synchronized int recordCounter(int pid, int count) {
        startedPerPid.put(pid, count);
        int total = 0;
        for (int i = 0; i < startedPerPid.size(); i++) {
            total += startedPerPid.valueAt(i);
        }
        return total;
    }
}
