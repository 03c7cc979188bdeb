/*
 * Supplies an HTTP task with the target URL and JSON body for one log batch. The URL is read from
 * the ReportCallback's server URL on each call. The body is built once, from the app id, the
 * request's token, the report type and every LogEntry, and then reused.
 */
package app.payload;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.device.AppInfo;
import logging.model.entry.LogEntry;
import org2.stats.messaging.activity.ReportCallback;
import org2.task.TaskRunner;

/** Writes a log batch as the upload's JSON body, addressed to the configured server. */
public class ReportWriter implements TaskRunner.Writer {
    public final Context context;
    public final ReportCallback config;
    public final LogReportRequest request;
    public final int reportType;
    /**
     * Null until the first getBody call; after that it holds the serialized JSON, so later changes
     * to the request's log list are not reflected.
     */
    private String body;

    public ReportWriter(Context context, ReportCallback config, LogReportRequest request, int reportType) {
        this.context = context;
        this.config = config;
        this.request = request;
        this.reportType = reportType;
    }

    @Override
    public String getUrl() {
        return config.getServerUrl();
    }

    @Override
    public synchronized String getBody() {
        if (body == null) {
            JsonObject root = new JsonObject();
            root.addProperty("app", AppInfo.getAppId());
            root.addProperty("token", request.token);
            root.addProperty("type", reportType);
            JsonArray logs = new JsonArray();
            for (LogEntry entry : request.logs) {
                JsonObject log = new JsonObject();
                log.addProperty("id", entry.eventId);
                log.addProperty("client", entry.client);
                log.addProperty("time", entry.time);
                JsonObject values = new JsonObject();
                // Each entry's string map becomes a nested object, e.g. values {"step":"12"} gives
                // "values":{"step":"12"}.
                for (java.util.Map.Entry<String, String> value : entry.values.entrySet()) {
                    values.addProperty(value.getKey(), value.getValue());
                }
                log.add("values", values);
                logs.add(log);
            }
            root.add("logs", logs);
            body = root.toString();
        }
        return body;
    }
}
