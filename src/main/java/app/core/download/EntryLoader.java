/*
 * Runs one download task on a background thread. It picks the task URL, then fetchWithRetries
 * issues HTTP requests. saveResponse, transferStream, readBytes and writeChunk stream the body
 * into a file at the chunk's offset and turn I/O failures into HttpStatusException codes. The
 * ChunkInfo passed in is shared state: byte and index positions advance as data arrives, so an
 * interrupted chunk can resume from them. In split mode the task's items are fetched one after
 * another into per-item paths; otherwise one range of one URL is fetched. startDownload catches
 * failures, may restart itself recursively for retryable codes, and settles the task status in its
 * finally block.
 */
package app.core.download;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import org.json.JSONException;

import app.autostart.StringHelper;
import app.cache.json.ActionKeys;
import app.cache.json.Codecs;
import app.download.ChunkJson;
import app.download.HttpStatusException;
import app.download.StorageManager2;
import app.media.download.DownloadNotifier;

/**
 * 下载线程类
 */
public class EntryLoader extends Thread {

    public final Context context;
    /**
     * Used to compare the active network type before a retry is allowed.
     */
    public final NetworkHelper networkMonitor;
    public final CacheEntry task;
    public final StorageManager2 progressReporter;
    /**
     * Shared chunk progress: currentByte, currentIndex, startPos and endPos feed range requests
     * and file offsets, and are updated as bytes are written so a later run resumes where this one
     * stopped.
     */
    public ChunkJson.ChunkInfo downloadState;

    /**
     * Set by transferStream when a conversion session is opened, and used by writeChunk to convert
     * each buffer before it is written.
     */
    public DrmConvertSession byteFilter;

    /**
     * 网络未变化时重新启动下载的次数
     */
    public int retryCount = 0;

    /**
     * True once a recursive startDownload retry has run. The outer call's finally block then skips
     * reporting, so the innermost call reports.
     */
    public boolean retrying = false;

    /**
     * 下载过程中，是否被暂停
     */
    public volatile boolean paused;

    /**
     * 下载过程中的http code
     */
    public int httpCode;

    /**
     * Only stores references; no network or file work happens until the thread runs.
     */
    public EntryLoader(Context context, NetworkHelper networkMonitor,
                       CacheEntry task, StorageManager2 storeManager,
                       ChunkJson.ChunkInfo info) {
        super(StringHelper.decodeString(""));
        this.context = context;
        this.networkMonitor = networkMonitor;
        this.task = task;
        this.progressReporter = storeManager;
        this.downloadState = info;
    }

    @Override
    public void run() {
        // Background priority keeps the transfer from competing with foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // 开始下载
        startDownload();
    }

    /**
     * Per-call mutable state for one request sequence: current URL, target path, redirect counter,
     * byte counters and throttle marks. startDownload creates one per call and reuses it across
     * items in split mode.
     */
    public static class DownloadInfo {
        public String fileName;
        /**
         * 下载文件的路径，包含下载文件名字
         */
        public String filePath;
        public URL url;
        /**
         * 记录下载重定向的次数，重定向超过规定的次数，下载失败 此处重定向次数，和重试次数不同
         */
        public int redirectCount;
        public String redirectUrl;
        public String etag;
        /**
         * Filled by parseRetryAfter on 503 and copied into the chunk state by reportResult.
         */
        public int retryAfter = 0;
        /**
         * Set when any bytes arrive; a retryable failure after data resets the fail count to 1
         * instead of incrementing it.
         */
        public boolean hasData = false;
        public boolean resumed;
        public long downloadedBytes = 0L;
        /**
         * Throttle mark for reportProgress, and in split mode the base of the delta added to
         * task.doneBytes.
         */
        public long lastReportedBytes = 0L;
        public long lastReportTime = 0L;
        /**
         * Network type at start; a retry happens only if the active network still has this type.
         */
        public int networkType = ConnectivityManager.TYPE_WIFI;

        /**
         * Called at the start of each fetchWithRetries, so every item gets its own redirect
         * budget.
         */
        public void resetRedirectCount() {
            redirectCount = 0;
        }

        /**
         * fileName takes the entry's content type after normalizeContentType, and downloadedBytes
         * starts from the chunk's currentByte.
         */
        public DownloadInfo(CacheEntry entry,
                            ChunkJson.ChunkInfo info) {
            fileName = normalizeContentType(entry.contentType);
            String path = entry.key;
            filePath = path;
            downloadedBytes = info.currentByte;
        }
    }

    /**
     * Codes that may trigger an automatic restart: 495 comes from I/O errors, 500 and 503 from
     * server responses, and 499 from the content type check, though startDownload still refuses to
     * retry 499.
     */
    public static boolean isRetryableCode(int responseCode) {
        switch (responseCode) {
            case 495:
            case 503:
            case 499:
            case 500:
                return true;
            default:
                return false;
        }
    }

    public final boolean isFileNameEmpty(DownloadInfo data) {
        return StringUtils.isEmptyText(data.fileName);
    }

    /**
     * result starts at 491 and keeps it when a non-HTTP Throwable escapes; success sets 200, and
     * an HttpStatusException supplies its own code.
     */
    public final void startDownload() {
        retrying = false;
        DownloadInfo data = new DownloadInfo(task, downloadState);
        int fail = downloadState.failNum;
        int result = 491;
        String msg = null;

        try {
            // Records the current network type so a later retry can check that the connection has
            // not switched.
            NetworkInfo info = networkMonitor.getActiveNetworkInfo(task.networkType);
            if (info != null) {
                data.networkType = info.getType();
            }
            try {
                // A non-empty fallbackUrl replaces the primary URL; a malformed URL becomes a 400
                // failure instead of escaping.
                data.url = TextUtils.isEmpty(task.fallbackUrl) ? new URL(task.url) : new URL(task.fallbackUrl);
            } catch (MalformedURLException e) {
                throw new HttpStatusException(400, e);
            }
            // Split mode fetches the task's item list instead of a single URL; the same test
            // recurs in the request, progress and resume helpers.
            boolean useSplit = Codecs.codec.matchesQuery(task.contentType, task.key);

            if (useSplit) {
                // With an index spec, items from the parsed start index to the end are fetched,
                // each result is recorded with applyResult, and the list is saved afterwards; a
                // failed save reports 487.
                if (!TextUtils.isEmpty(task.indexSpec)) {
                    ActionKeys record = Codecs.codec.parseRecord(task.indexSpec);
                    int startIndex = Codecs.codec.parseIndex(task.indexSpec);
                    if (record != null) {
                        for (int index = startIndex; index < task.items.size(); index++) {
                            data.url = new URL(task.items.get(index).getUrl());
                            data.filePath = task.getPathAt(index);
                            data.lastReportedBytes = 0L;
                            fetchWithRetries(data);
                            applyResult(index);
                            // Reset so the next item starts writing and counting from byte zero.
                            downloadState.currentByte = 0L;
                        }
                    }

                    boolean isSaved = Codecs.codec.saveItems(context, task.key, task.items, task.url, task.label);
                    if (!isSaved) {
                        result = 487;
                    } else {
                        result = 200;
                    }
                } else {
                    // Without an index spec only the inclusive range currentIndex..endIndex is
                    // fetched; currentIndex is stored before each fetch so a restart resumes at
                    // the item that failed.
                    for (int index = downloadState.currentIndex; index <= downloadState.endIndex; index++) {
                        data.url = new URL(task.items.get(index).getUrl());
                        data.filePath = task.getPathAt(index);
                        data.lastReportedBytes = 0L;
                        downloadState.currentIndex = index;
                        downloadState.currentByte = 0L;
                        fetchWithRetries(data);
                    }
                    result = 200;
                }
            } else {
                fetchWithRetries(data);
                result = 200;
            }
        } catch (HttpStatusException e) {
            result = e.getCode();
            msg = e.getMessage();
            String rMsg = StringHelper.decodeString("") + task.url + StringHelper.decodeString("") + msg;

            //重试
            if (isRetryableCode(result)) {
                // fail counts consecutive failures without progress: a failure after some bytes
                // arrived restarts the count at 1.
                if (data.hasData) {
                    fail = 1;
                } else {
                    fail++;
                }
                downloadState.failNum = fail;

                // Retry only while the task has attempts left, the code is not 499, the same type
                // of network is still connected and retryCount is below the configured depth.
                // Example: depth 3 allows three nested restarts, and the fourth failure ends with
                // 194.
                if (task.attempts < CacheLimits.getMaxCount(context) && result != 499) {
                    NetworkInfo info = networkMonitor.getActiveNetworkInfo(task.networkType);
                    if (info != null && info.getType() == data.networkType && info.isConnected()) {
                        if (retryCount < CacheLimits.getDefaultDepth(context)) {
                            try {
                                retryCount++;
                                // The nested call reports its own result; setting retrying
                                // afterwards makes this call's finally skip reporting.
                                startDownload();
                                retrying = true;
                            } catch (Exception ignore) {
                            }
                        } else {
                            retrying = false;
                            result = 194;
                        }
                    } else {
                        // 网络已变化或不可用
                        result = 195;
                    }
                }
            }
        } catch (Throwable th) {
            // Builds the message from at most the first seven stack frames, or from the exception
            // message otherwise.
            StringBuilder trace = new StringBuilder();
            StackTraceElement[] elements = th.getStackTrace();
            if (elements != null) {
                int i = 0;
                for (StackTraceElement stackTraceElement : elements) {
                    if (i >= 7) {
                        break;
                    }
                    trace.append(stackTraceElement.toString());
                    i++;
                }
                msg = trace.toString();
            } else {
                msg = th.getMessage();
            }
            String errorMsg = StringHelper.decodeString("") + task.url + StringHelper.decodeString("") + msg;
        } finally {
            // 无论结果如何都要上报或更新任务状态（重新启动时由新的调用负责上报）
            if (result == 1001) {
                // 1001 puts the task back to pending and emits an event instead of reporting a
                // final status.
                task.markPending();
                DownloadNotifier.sendCodeEvent(context, 1001, task.contentType, task.url, task.label, StringHelper.decodeString(""));
            } else if (result == 416) {
                // 416 marks the task complete without reporting.
                task.markComplete();
            } else if (!retrying) {
                if (result == 200) {
                    // Counts one network operation for traffic accounting on success.
                    TrafficStats.incrementOperationCount(1);
                }
                reportResult(data, result, msg, fail);
            }
        }
    }

    /**
     * Loops until one response has been saved or an exception ends it. Redirects and the 403 retry
     * continue the loop. The post-incremented counter allows seven connection attempts, and the
     * eighth pass throws 497. Each pass rechecks the task status before connecting and disconnects
     * in finally.
     */
    public void fetchWithRetries(DownloadInfo data)
            throws HttpStatusException {
        data.resetRedirectCount();
        // Starts from the chunk's stored progress so the range request and the file offset resume
        // where the previous attempt stopped.
        data.downloadedBytes = downloadState.currentByte;

        while (true) {
            String urlStr;
            if (data.redirectCount++ >= 7) {
                throw new HttpStatusException(497, StringHelper.decodeString(""));
            }
            HttpURLConnection conn = null;
            try {
                verifyStatus();
                conn = (HttpURLConnection) data.url.openConnection();
                // Redirects are handled by this loop so they count against the limit and a
                // permanent target can be remembered.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(CacheLimits.getTimeoutMillis(context));
                conn.setReadTimeout(CacheLimits.getRetryDelayMillis(context));
                applyRequestHeaders(data, conn);

                int statusCode = conn.getResponseCode();
                // Stored for reportResult even when the status leads to an exception.
                httpCode = statusCode;
                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:
                        // 请求了从非零位置续传，服务器却返回完整内容：无法续传
                        if (task.resumable && !Codecs.codec.matchesQuery(task.contentType, task.key)
                                && data.downloadedBytes + downloadState.startPos > 0L) {
                            throw new HttpStatusException(489, StringHelper.decodeString(""));
                        }
                        String contentLengthCharset = normalizeContentType(conn.getContentType());
                        // A content type equal to this decoded value is rejected with 499, which
                        // startDownload does not retry.
                        if (StringHelper.decodeString("").equals(contentLengthCharset)) {
                            throw new HttpStatusException(499, StringHelper.decodeString(""));
                        }
                        // Sizes are adjusted before any bytes are written.
                        prepareResume(conn, data.filePath);
                        saveResponse(data, conn);
                        retryCount = 0;
                        return;
                    case HttpURLConnection.HTTP_PARTIAL:
                        prepareResume(conn, data.filePath);
                        saveResponse(data, conn);
                        retryCount = 0;
                        return;
                    case HttpURLConnection.HTTP_SEE_OTHER:
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case 307:
                        // Resolves the redirect header against the current URL so relative targets
                        // work, then rebuilds it with spaces replaced; only a 301 target is kept
                        // in redirectUrl.
                        urlStr = conn.getHeaderField(StringHelper.decodeString(""));
                        data.url = new URL(data.url, urlStr);
                        String resolvedUrl = data.url.toString();
                        data.url = new URL(resolvedUrl.replace(" ", StringHelper.decodeString("")));
                        if (statusCode == HttpURLConnection.HTTP_MOVED_PERM) {
                            data.redirectUrl = data.url.toString();
                        }
                        continue;
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        // If the request carried either of two validation properties, the task
                        // cache is cleared and the request repeated; otherwise 403 falls through
                        // to the 416 handling.
                        if (!TextUtils.isEmpty(conn.getRequestProperty(StringHelper.decodeString("")))
                                || !TextUtils.isEmpty(conn.getRequestProperty(StringHelper.decodeString("")))) {
                            task.clearCache();
                            continue;
                        }
                        // 没有校验头时与 416 相同处理
                    case 416:
                        // Resumable tasks throw 416, which startDownload turns into a completed
                        // task; other tasks fail with 489.
                        if (task.resumable) {
                            throw new HttpStatusException(416, StringHelper.decodeString(""));
                        } else {
                            throw new HttpStatusException(489, StringHelper.decodeString(""));
                        }
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        // The delay header is parsed before throwing so reportResult can store it.
                        parseRetryAfter(data, conn);
                        throw new HttpStatusException(503, conn.getResponseMessage());
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        throw new HttpStatusException(500, conn.getResponseMessage());
                    case 421:
                        // In split mode a task that needs authorization throws 1001, which sends
                        // it back to pending; otherwise 421 falls through to the generic failure.
                        if (Codecs.codec.matchesQuery(task.contentType, task.key)
                                && task.needsAuth) {
                            throw new HttpStatusException(1001, StringHelper.decodeString(""));
                        }
                    default:
                        throw HttpStatusException.create(statusCode, conn.getResponseMessage());
                }
            } catch (IOException e) {
                // An IOException from connecting, reading the status or building a redirect URL
                // becomes the retryable 495.
                throw new HttpStatusException(495, e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Trims and lowercases, then drops the parameters after the first semicolon; null stays null.
     * Example: " Text/HTML; charset=UTF-8" becomes "text/html".
     */
    public static String normalizeContentType(String contentType) {
        if (contentType == null) {
            return null;
        }
        String normalizedContentType = contentType.trim().toLowerCase(Locale.ROOT);
        int semicolonIndex = normalizedContentType.indexOf(';');
        if (semicolonIndex != -1) {
            return normalizedContentType.substring(0, semicolonIndex);
        }
        return normalizedContentType;
    }

    /**
     * Returns the byte count, or -1 at end of stream. On a read error it first persists
     * downloadedBytes to the task's content row, then verifyStatus turns a non-ready task into
     * 195; otherwise the error becomes 489 when fileName is empty, or the retryable 495.
     */
    public final int readBytes(DownloadInfo info, byte[] buffer, InputStream in) throws HttpStatusException {
        try {
            return in.read(buffer);
        } catch (IOException e) {
            ContentValues values = new ContentValues();
            values.put(StringHelper.decodeString(""), info.downloadedBytes);
            context.getContentResolver().update(task.getUri(), values, null, null);
            verifyStatus();
            String errorMessage = StringHelper.decodeString("") + e + StringHelper.decodeString("");
            if (isFileNameEmpty(info)) {
                throw new HttpStatusException(489, errorMessage, e);
            }
            throw new HttpStatusException(495, StringHelper.decodeString("") + e, e);
        }
    }

    /**
     * Final progress flush at end of stream: normal tasks save the chunk state, while split mode
     * adds the bytes written since the last report to doneBytes.
     */
    public final void finishChunk(DownloadInfo info) {
        if (!Codecs.codec.matchesQuery(task.contentType, task.key)) {
            task.saveState(downloadState);
        } else {
            task.doneBytes += downloadState.currentByte - info.lastReportedBytes;
            task.notifyProgress();
        }
    }

    /**
     * Copies status, fail count, delay and last HTTP code into the chunk state before handing it
     * to task.complete.
     */
    public final void reportResult(DownloadInfo info, int result, String msg, int fail) {
        downloadState.status = result;
        downloadState.failNum = fail;
        downloadState.retryAfter = info.retryAfter;
        downloadState.httpCode = httpCode;
        task.complete(downloadState, msg);
    }

    /**
     * Failure to get the input stream is a retryable 495, while file errors become 492. Writing
     * starts at startPos plus downloadedBytes; for example, a chunk starting at 1000 with 500
     * bytes done writes from offset 1500. Both streams are closed in finally.
     */
    public final void saveResponse(DownloadInfo info, HttpURLConnection conn)
            throws HttpStatusException {
        RandomAccessFile out = null;
        InputStream in = null;
        try {
            in = conn.getInputStream();
        } catch (IOException e) {
            throw new HttpStatusException(495, e);
        }
        try {
            out = new RandomAccessFile(new File(info.filePath), StringHelper.decodeString(""));
            out.seek(downloadState.startPos + info.downloadedBytes);
            transferStream(out, info, in);
        } catch (IOException e) {
            throw new HttpStatusException(492, e);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * Copies the body in 16 KiB reads until end of stream, then flushes progress and closes the
     * file.
     */
    public final void transferStream(RandomAccessFile file, DownloadInfo info, InputStream in)
            throws HttpStatusException {
        if (StringUtils.isEmptyText(info.fileName)) {
            byteFilter = DrmConvertSession.open(context, info.fileName);
            if (byteFilter == null) {
                throw new HttpStatusException(406, StringHelper.decodeString("") + info.fileName + StringHelper.decodeString(""));
            }
        }

        byte[] buffer = new byte[16384];
        while (true) {
            int len = readBytes(info, buffer, in);
            if (len == -1) {
                finishChunk(info);
                if (file != null) {
                    try {
                        file.close();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            // Marks that progress happened, which changes how startDownload counts failures.
            info.hasData = true;
            writeChunk(file, info, buffer, len);

            // downloadedBytes and currentByte advance together after each write, so the chunk
            // state matches the bytes on disk.
            info.downloadedBytes += (long) len;
            downloadState.currentByte = info.downloadedBytes;
            reportProgress(info);
            // Abort checks run after each buffer, so a stop or pause takes effect within one read.
            checkBeforeRequest(info);
        }
    }

    /**
     * Checks storage space before writing. After the first exception it asks the storage manager
     * to re-resolve the path and tries once more; a second failure throws 490 if the task already
     * carries error 490, otherwise 492.
     */
    public final void writeChunk(RandomAccessFile out, DownloadInfo info, byte[] buffer, int count) throws HttpStatusException {
        progressReporter.checkSpace(task.taskId, info.filePath, count);
        boolean hasRetried = false;
        while (true) {
            try {
                // On this path the buffer is replaced by converted bytes and count by their
                // length; a null result is 492.
                if (StringUtils.isEmptyText(task.contentType)) {
                    buffer = byteFilter.convert(buffer, count);
                    if (buffer == null) {
                        throw new HttpStatusException(492, StringHelper.decodeString(""));
                    }
                    count = buffer.length;
                }
                out.length();
                out.write(buffer, 0, count);
                return;
            } catch (Exception e) {
                if (!hasRetried) {
                    progressReporter.resolveAndCheckPath(task.taskId, info.filePath, count);
                    hasRetried = true;
                } else if (task.errorCode != 490) {
                    throw new HttpStatusException(492, StringHelper.decodeString("") + e);
                } else {
                    throw new HttpStatusException(490, StringHelper.decodeString(""));
                }
            }
        }
    }

    /**
     * Throttled to more than 4096 new bytes and more than one second since the last report.
     * Example: with 10000 bytes reported at 5000 ms, 15000 bytes at 6200 ms reports, while at 5900
     * ms it waits.
     */
    public final void reportProgress(DownloadInfo info) {
        long now = SystemClock.elapsedRealtime();
        if (info.downloadedBytes - info.lastReportedBytes > 4096L && now - info.lastReportTime > 1000) {
            if (Codecs.codec.matchesQuery(task.contentType, task.key)) {
                // Split mode adds only the delta since the last report, and the mark then moves so
                // the next delta starts from here.
                task.doneBytes += downloadState.currentByte - info.lastReportedBytes;
                task.notifyProgress();
            } else {
                task.saveState(downloadState);
            }
            info.lastReportedBytes = info.downloadedBytes;
            info.lastReportTime = now;
        }
    }

    /**
     * Holds the task's monitor while reading its flags and throws 193, 490, 416 or 1001, checked
     * in that order; if paused is set, verifyStatus then runs.
     */
    public final void checkBeforeRequest(DownloadInfo state) throws HttpStatusException {
        // 检查任务是否已被中止或失效
        synchronized (task) {
            if (task.attrFlagsB == 1) {
                throw new HttpStatusException(193, StringHelper.decodeString(""));
            }
            if (task.errorCode == 490 || task.stopped) {
                throw new HttpStatusException(490, StringHelper.decodeString(""));
            }
            if (task.errorCode == 416) {
                throw new HttpStatusException(416, StringHelper.decodeString(""));
            }
            // A split-mode task that needs no auth and can no longer resume this chunk returns to
            // pending through 1001.
            if (Codecs.codec.matchesQuery(task.contentType, task.key) && !task.needsAuth && !task.canResume(downloadState)) {
                throw new HttpStatusException(1001, StringHelper.decodeString(""));
            }
        }
        if (paused) {
            verifyStatus();
        }
    }

    /**
     * Clears the pause flag, then fails with 195 carrying the status name unless the task is
     * READY. It runs before each connection, after read errors and when paused is set.
     */
    public final void verifyStatus() throws HttpStatusException {
        paused = false;
        CacheEntry.Status exit = task.getStatus();
        if (exit != CacheEntry.Status.READY) {
            throw new HttpStatusException(195, exit.name());
        }
    }

    /**
     * A missing or negative header value leaves retryAfter at 0.
     */
    public final void parseRetryAfter(DownloadInfo info, HttpURLConnection conn) {
        info.retryAfter = conn.getHeaderFieldInt(StringHelper.decodeString(""), -1);
        if (info.retryAfter < 0) {
            info.retryAfter = 0;
        }
    }

    /**
     * Long.parseLong throws NumberFormatException on null or malformed text, so a missing or bad
     * header returns the default.
     */
    public static long getHeaderLong(URLConnection conn, String header, long red) {
        try {
            return Long.parseLong(conn.getHeaderField(header));
        } catch (NumberFormatException e) {
            return red;
        }
    }

    /**
     * The task's own user agent wins; otherwise a built-in default is returned.
     */
    public final String getUserAgent() {
        String userAgent = task.userAgent;
        if (userAgent != null) {
            return userAgent;
        }

        userAgent = StringHelper.decodeString("");
        return userAgent;
    }

    /**
     * A JSONException from recording the result is not an HttpStatusException, so startDownload
     * handles it in the generic Throwable branch.
     */
    public final void applyResult(int index) throws JSONException {
        task.setResult(index);
    }

    /**
     * Task headers are added only when both name and value are non-empty, and the user agent only
     * if none was supplied.
     */
    public final void applyRequestHeaders(DownloadInfo info, HttpURLConnection conn) {
        for (Pair header : task.getHeaders()) {
            if (!TextUtils.isEmpty((CharSequence) header.second) && !TextUtils.isEmpty((CharSequence) header.first)) {
                conn.addRequestProperty((String) header.first, (String) header.second);
            }
        }

        if (conn.getRequestProperty(StringHelper.decodeString("")) == null) {
            conn.addRequestProperty(StringHelper.decodeString(""), getUserAgent());
        }
        conn.setRequestProperty(StringHelper.decodeString(""), StringHelper.decodeString(""));
        // Non-resumable and split downloads start at byte 0 with no range; otherwise the range
        // starts at startPos plus downloadedBytes.
        if (!task.resumable || Codecs.codec.matchesQuery(task.contentType, task.key)) {
            info.downloadedBytes = 0L;
        } else {
            StringBuilder range = new StringBuilder(StringHelper.decodeString("")).append(info.downloadedBytes + downloadState.startPos).append(StringHelper.decodeString(""));
            int totalPart = CacheLimits.getDefaultPartCount(context);
            if (task.chunks != null) {
                totalPart = task.chunks.size();
            }
            // 只有最后一段不带结束位置
            boolean isLastPart = downloadState.index >= totalPart - 1;
            if (!isLastPart) {
                range.append(downloadState.endPos);
            }
            conn.addRequestProperty(StringHelper.decodeString(""), range.toString());
        }

        // resumed records that this request continues a partial file.
        if (info.downloadedBytes > 0L) {
            info.resumed = true;
        }

        if (info.etag != null) {
            conn.addRequestProperty(StringHelper.decodeString(""), info.etag);
        }
    }

    /**
     * Only split mode adjusts sizes. The length is read from a header only when another header is
     * absent; otherwise it is -1, meaning unknown.
     */
    public final void prepareResume(HttpURLConnection conn, String filePath) {
        if (Codecs.codec.matchesQuery(task.contentType, task.key)) {
            String totalBytesValue;
            long size;
            if (conn.getHeaderField(StringHelper.decodeString("")) == null) {
                totalBytesValue = StringHelper.decodeString("");
                size = getHeaderLong(conn, totalBytesValue, -1L);
            } else {
                size = -1L;
            }

            // With an index spec, a known length replaces totalBytes when it differs.
            if (!TextUtils.isEmpty(task.indexSpec)) {
                if (task.totalBytes != size && size != -1L) {
                    task.totalBytes = size;
                    task.save();
                }
            } else {
                // Without one, an existing file skips the adjustment; a new item adds its length
                // to totalBytes and sets endPos, which stays -1 when the length is unknown.
                File file = new File(filePath);
                if (file.exists()) {
                    return;
                }
                if (size != -1L) {
                    task.totalBytes += size;
                    task.save();
                }
                downloadState.endPos = size;
            }
        }
    }
}
