package app.payload;

import java.util.List;

import logging.model.entry.LogEntry;

/** One batch of logs to upload, with the upload's token. */
public class LogReportRequest {
    public final List<LogEntry> logs;
    public final Object extra;
    public final String token;
    public final int retryCount;

    public LogReportRequest(List<LogEntry> logs, Object extra, String token, int retryCount) {
        this.logs = logs;
        this.extra = extra;
        this.token = token;
        this.retryCount = retryCount;
    }
}
