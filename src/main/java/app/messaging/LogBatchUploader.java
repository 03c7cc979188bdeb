/*
 * Queues log entries and uploads them in batches of at most 100, with all work passed as messages
 * to one handler thread made in the constructor. sendLog adds an entry to pendingLogs; after a
 * debounce, message 3 cuts pendingLogs plus the entries saved to the cache file into pages in
 * batchQueue, and uploadAll sends them on BackgroundExecutor. The uploading flag allows one upload
 * run at a time and makes incoming messages back off while it is set. Batches that fail go to
 * cachedLogs and are written to disk later. Other messages track a flush interval and end activity
 * sessions.
 */
package app.messaging;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.payload.LogReportRequest;
import app.payload.ReportWriter;
import app.payload.ResultDecoder;
import app.stats.BackgroundExecutor;
import app.stats.StatsReporter;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import app.autostart.StringHelper;

import logging.model.entry.LogEntry;

import app.device.AppInfo;
import app.network.info.NetworkUtils;
import app.permission.device.ConfigStore;
import app.stats.activity.ActivityTracker;
import app.stats.activity.EventLogger;
import org2.stats.messaging.activity.FeatureFlags;
import org2.stats.messaging.activity.ReportCallback;
import org2.stats.messaging.activity.SessionTracker;
import app.cache.storage2.IdHelper;
import app.cache.storage2.ObjectFileStore;
import app.cache.storage2.PrefFlags;
import app.cache.storage2.TimeWindows;
import org2.stats.messaging.payload.UploadRecorder;
import org2.task.TaskResult;
import org2.task.TaskRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 日志批量上传Service<br>
 * LogBatchUploader: handle log append=>check=>upload
 */
public abstract class LogBatchUploader extends BaseLogService {

    /**
     * Pages built by collectBatches and read by the background upload; uploadAll clears it when a
     * run finishes, and it is a synchronized list because two threads touch it.
     */
    public final List<List<LogEntry>> batchQueue = Collections.synchronizedList(new ArrayList<List<LogEntry>>());
    /**
     * Entries from batches that failed to upload; saveCachedLogs writes them to the cache file and
     * empties the list once the write succeeds.
     */
    public final List<LogEntry> cachedLogs = Collections.synchronizedList(new ArrayList<LogEntry>());
    /**
     * Entries received through message 1 that are not yet saved or batched, capped at
     * MAX_PENDING_LOGS by handleLog.
     */
    public final List<LogEntry> pendingLogs =
            Collections.synchronizedList(new ArrayList<LogEntry>());

    /**
     * Set while an upload run is in progress and cleared only in the onComplete callback built by
     * uploadAll.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);
    private static final int MAX_PENDING_LOGS = 1000;
    private static final int MAX_BATCH_SIZE = 100;

    public final String logKey = StringHelper.decodeString("");
    public final String messageKey = StringHelper.decodeString("");
    public final String indexKey = StringHelper.decodeString("");

    /**
     * Static, so every instance shares one flush clock; while it is still 0, the first
     * reportFlushInterval sees a huge duration and skips the report.
     */
    public static long lastFlushTime = 0;
    public Handler handler;

    /**
     * Runs on the handler thread for message 1. It stores the entry, then picks between an upload
     * in 500 ms (AUTO mode with a network) and a save to disk in 1 s (every other case), unless an
     * upload is already running.
     */
    public final void handleLog(Message msg) {
        Bundle data = msg.getData();
        LogEntry log = (LogEntry) data.getSerializable(logKey);
        int state = data.getInt(indexKey);
        if (log != null) {
            // Drops the oldest entry at 1000, so a burst of 1005 logs keeps only the last 1000.
            if (pendingLogs.size() >= MAX_PENDING_LOGS) {
                pendingLogs.remove(0);
            }

            pendingLogs.add(log);
        }
        if (!FeatureFlags.isEnabled(StringHelper.decodeString(""))
                && StatsReporter.getInstance() != null) {
            // The int under indexKey is compared with the ordinal of LogMode.AUTO, as sendLog's
            // second argument sets it.
            if (state == LogMode.AUTO.ordinal()) {
                if (uploading.get()) {
                    return;
                }
                if (NetworkUtils.hasActiveNetwork(AppInfo.getContext())) {
                    scheduleEventPost(StringHelper.decodeString(""));
                } else {
                    scheduleSync();
                }
            } else {
                if (uploading.get()) {
                    return;
                }
                scheduleSync();
            }
        }
    }

    /**
     * Handles message 12 from sendEventName and passes the bundled name to SessionTracker.
     */
    public final void handleEventBundle(Bundle data) {
        String eventName = data.getString(StringHelper.decodeString(""));
        SessionTracker.sendEvent(eventName);
    }

    /**
     * Handles message 11 from postEventDelayed: with a network it schedules batching, otherwise a
     * save to disk.
     */
    public final void handleUpload(Message msg) {
        if (uploading.get()) {
            return;
        }
        if (NetworkUtils.hasActiveNetwork(AppInfo.getContext())) {
            Bundle data = msg.getData();
            String act = data.getString(messageKey);
            scheduleEventPost(act);
        } else {
            scheduleSync();
        }
    }

    /**
     * Removes any pending message 3 before queuing a new one, so calls within 500 ms of each other
     * lead to a single batching pass. The bundle of the new message is left empty.
     */
    public final void scheduleEventPost(String eventName) {
        handler.removeMessages(3);
        Message msg = handler.obtainMessage();
        msg.what = 0x3;
        handler.sendMessageDelayed(msg, 500);
    }

    /**
     * getThreadName is called during construction, before any subclass field initializers have
     * run.
     */
    public LogBatchUploader() {
        ShadowHandlerThread handlerThread = new ShadowHandlerThread(getThreadName(),
                StringHelper.decodeString(""));
        ShadowThread.setThreadName(handlerThread, StringHelper.decodeString(""));
        // getLooper waits until the started thread has its looper, so initHandler gets a live
        // looper, and it must run before any message is sent.
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        initHandler(looper);
        SessionTracker.init(AppInfo.getContext(), looper);
    }

    /**
     * Cancels the pending message 5 queued by scheduleDelayedCheck, so the session is not ended.
     */
    public void cancelDelayedCheck() {
        handler.removeMessages(5);
    }

    /**
     * Clears the list only when the write to the cache file succeeds, so entries stay in memory if
     * saving fails.
     */
    public final void savePendingLogs() {
        if (ObjectFileStore.saveList(pendingLogs, getCacheName())) {
            pendingLogs.clear();
        }
    }

    public final void endActivitySession() {
        ActivityTracker.endSession();
    }

    public final void saveCachedLogs() {
        if (ObjectFileStore.saveList(cachedLogs, getCacheName())) {
            cachedLogs.clear();
        }
    }

    /**
     * Debounced by 200 ms so several failed runs in a row cause one write of cachedLogs.
     */
    public final void scheduleCachedSave() {
        Message msg = handler.obtainMessage();
        msg.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(msg, 200);
    }

    /**
     * Adds the time since the last flush to a stored total and logs both, but only when the gap is
     * between 0 and 10 minutes; a gap of 12 minutes or a clock set back is not counted. It
     * schedules the next flush in every case.
     */
    public final void reportFlushInterval() {
        long now = System.currentTimeMillis();
        long duration = now - lastFlushTime;

        if (duration > 0 && duration < 10 * 60 * 1000) {
            long totalDuration = PrefFlags.getLongFlag() + duration;
            PrefFlags.setLongFlag(totalDuration);
            Bundle bundle = new Bundle();
            bundle.putString(StringHelper.decodeString(""), StringHelper.decodeString(""));
            bundle.putString(StringHelper.decodeString(""), StringHelper.decodeString(""));
            bundle.putInt(StringHelper.decodeString(""), ConfigStore.getStatusCode());
            bundle.putLong(StringHelper.decodeString(""), duration);
            bundle.putLong(StringHelper.decodeString(""), totalDuration);
            EventLogger.getSharedRequest().logEvent(67301493, bundle);
        }

        scheduleNextFlush();
    }

    /**
     * Resets SessionTracker when the last stored event time is over 10 minutes old, or in the
     * future because the clock moved back.
     */
    public final void checkSessionTimeout() {
        long lastEventTime = PrefFlags.getLongFlagAlt();
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastEventTime;

        if (diff > 600000 || diff < 0) {
            SessionTracker.reset();
        }
    }

    /**
     * Picks the delay of the next message 15 from the stored total: 15 s while
     * TimeWindows.isWithinOneMinute holds for it, 60 s while isWithinFiveMinutes holds, and 5
     * minutes after that, so flushes get rarer as the total grows.
     */
    public void scheduleNextFlush() {
        lastFlushTime = System.currentTimeMillis();
        long elapsed = PrefFlags.getLongFlag();
        Message msg;
        if (TimeWindows.isWithinOneMinute(elapsed)) {
            msg = handler.obtainMessage(15);
            handler.sendMessageDelayed(msg, 15 * 1000);
        } else if (TimeWindows.isWithinFiveMinutes(elapsed)) {
            msg = handler.obtainMessage(15);
            handler.sendMessageDelayed(msg, 60 * 1000);
        } else {
            msg = handler.obtainMessage(15);
            handler.sendMessageDelayed(msg, 60 * 1000 * 5);
        }
    }

    /**
     * Debounced to 1 s; message 2 writes pendingLogs to the cache file so it can be batched later.
     */
    public final void scheduleSync() {
        Message msg = handler.obtainMessage();
        msg.what = 0x02;
        handler.removeMessages(0x02);
        handler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Thread-safe entry point: it only queues message 1, and handleLog does the work on the
     * handler thread.
     */
    public final void sendLog(LogEntry log, int autoLog2) {
        Message msg = handler.obtainMessage();
        msg.what = 0x1;
        Bundle bundle = new Bundle();
        bundle.putSerializable(logKey, log);
        bundle.putInt(indexKey, autoLog2);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public final void sendEventName(String message) {
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""), message);
        msg.what = 0xC;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Replaces any pending message 11, so only the last call within the delay is handled.
     */
    public void postEventDelayed(String event, long delayMillis) {
        Message msg = handler.obtainMessage();
        msg.what = 11;
        handler.removeMessages(11);
        Bundle bundle = new Bundle();
        bundle.putString(messageKey, event);
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Handles message 3. It joins pendingLogs with the entries loaded from the cache file, cuts
     * them into pages and starts uploadAll. The bundle from Message.getData is created on demand,
     * so it is not null here.
     */
    public final void collectBatches(Bundle bundle) {
        if (bundle != null) {
            List<LogEntry> allLogs = new ArrayList<LogEntry>();
            allLogs.addAll(pendingLogs);
            allLogs.addAll(ObjectFileStore.loadList(getCacheName()));
            // For example, 250 entries give ceil(2.5) = 3 pages of 100, 100 and 50; 0 entries give
            // no pages and no upload.
            int totalPages = Double.valueOf(Math.ceil(allLogs.size() * 1.0 / MAX_BATCH_SIZE))
                    .intValue();
            // split all logs into pages of at most MAX_BATCH_SIZE entries
            for (int i = 0; i < totalPages; i++) {
                List<LogEntry> currentPage = null;
                // The last page takes whatever remains, which may be fewer than MAX_BATCH_SIZE
                // entries.
                if (i + 1 == totalPages) {
                    currentPage = new ArrayList<LogEntry>();
                    for (int j = i * MAX_BATCH_SIZE,
                            len = allLogs.size(); j < len; j++) {
                        currentPage.add(allLogs.get(j));
                    }
                } else {
                    currentPage = new ArrayList<LogEntry>();
                    for (int j = i * MAX_BATCH_SIZE,
                            len = (i + 1) * MAX_BATCH_SIZE; j < len; j++) {
                        currentPage.add(allLogs.get(j));
                    }
                }
                batchQueue.add(currentPage);
            }
            allLogs.clear();
            pendingLogs.clear();
            // When there are no pages the flag is left alone, because uploadAll is not called.
            if (batchQueue != null && batchQueue.size() > 0) {
                uploadAll(batchQueue, StatsReporter.getInstance().getConfig(), getReportType());
            }
        }
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /**
     * Queues message 5 to end the activity session after 5 minutes, replacing any earlier one.
     */
    public void scheduleDelayedCheck() {
        handler.removeMessages(5);
        Message msg = handler.obtainMessage();
        msg.what = 5;
        handler.sendMessageDelayed(msg, 1000 * 60 * 5);
    }

    /**
     * Uploads the batch at {@code batchIndex}; on success continues with the previous batch,
     * otherwise reports the failing index to the callback.
     */
    public final void uploadBatch(final List<List<LogEntry>> batchQueue, int batchIndex,
            final ReportCallback config, final int state, final BaseSplashAct baseSplashAct) {
        // Runs on the background thread; execute returns the result in the same call, so the chain
        // runs in order.
        List<LogEntry> pendingLogs = batchQueue.get(batchIndex);

        if (pendingLogs != null && pendingLogs.size() > 0) {
            LogReportRequest request =
                    new LogReportRequest(pendingLogs, null, IdHelper
                            .newTimestampToken(AppInfo.getContext()), 0);

            Context context = AppInfo.getContext();
            ReportWriter reportWriter = new ReportWriter(context, config, request, state);

            ResultDecoder decoder = new ResultDecoder(context, request);
            TaskRunner<Void, TaskResult> taskRunner =
                    new TaskRunner<Void, TaskResult>(context, reportWriter, decoder, false, null,
                            StringHelper.decodeString(""));
            TaskResult result = taskRunner.execute();
            // A result code of 0 is treated as success; every other code is a failure.
            boolean isSuccess = result.code == 0;
            UploadRecorder.record(result.code, reportWriter.getBody());

            if (!isSuccess) {
                Bundle bundle = new Bundle();
                bundle.putInt(StringHelper.decodeString(""), result.code);
                EventLogger.logBundleEvent(5, bundle);
            } else {
                // Works from the last page down to page 0; with 3 pages the order is 2, 1, 0, and
                // onComplete is called once, from the call that stops the chain.
                if (batchIndex > 0) {
                    uploadBatch(batchQueue, batchIndex - 1, config, state, baseSplashAct);
                    return;
                }
            }

            // Called at page 0 on success, or at the failing index; pages above that index have
            // already been sent.
            baseSplashAct.onComplete(result.code, batchIndex);
        }
    }

    /**
     * Runs the whole queue on BackgroundExecutor and returns at once; a second call while the flag
     * is set only logs event 32.
     */
    public void uploadAll(final List<List<LogEntry>> batchQueue, final ReportCallback config,
            final int state) {

        if (uploading.get()) {
            EventLogger.logEvent(32);
            return;
        }

        uploading.set(true);
        BackgroundExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Starts from the newest page. The code in onComplete relies on pages 0 to
                // currentIndex being the ones still unsent.
                final int batchIndex = batchQueue.size() - 1;
                uploadBatch(batchQueue, batchIndex, config, state, new BaseSplashAct() {
                    @Override
                    public void onComplete(int statusCode, int currentIndex) {
                        // If page 1 of 3 fails, pages 0 and 1 (200 entries) go to cachedLogs, and
                        // page 2 is not kept because it was sent.
                        if (statusCode == 0) {
                            batchQueue.clear();
                            uploading.set(false);
                        } else {
                            // keep the batches that were not uploaded for a later retry
                            for (int i = 0; i <= currentIndex; i++) {
                                List<LogEntry> logs = batchQueue.get(i);
                                cachedLogs.addAll(logs);
                            }
                            batchQueue.clear();
                            uploading.set(false);
                            scheduleCachedSave();
                        }
                    }
                });
            }
        });
    }

    /**
     * Routes every message number to its step on the handler thread, so handleLog, saving and
     * batching never run at the same time as each other.
     */
    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        handleLog(msg);
                        break;
                    case 2:
                        savePendingLogs();
                        break;
                    case 3:
                        // Skips batching while StatsReporter reports it is not running; the
                        // entries stay in pendingLogs for a later pass.
                        if (!StatsReporter.getInstance().isRunning()) {
                            return;
                        }
                        collectBatches(msg.getData());
                        break;
                    case 12:
                        handleEventBundle(msg.getData());
                        break;
                    case 5:
                        endActivitySession();
                        break;
                    case 15:
                        reportFlushInterval();
                        break;
                    case 11:
                        handleUpload(msg);
                        break;
                    case 10:
                        saveCachedLogs();
                        break;
                    default:
                        break;
                }

            }
        };
    }

    /**
     * Receives the final result code and the index where the upload chain stopped.
     */
    public interface BaseSplashAct {
        void onComplete(int state, int i);
    }
}
