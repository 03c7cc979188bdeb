package app.stats.activity.tracking.event.request;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;

import app.stats.StatsReporter;
import logging.model.entry.LogEntry;

/** Logs events under one client name: each becomes a LogEntry handed to the log uploader. */
public final class EventClient {
    public static final String TAG = "EventClient";

    public final String name;
    private final EventRequest request = new EventRequest(this);

    public EventClient(String name) {
        this.name = name;
    }

    /** The client's request, which carries the page timing of the current activity. */
    public EventRequest build() {
        return request;
    }

    public void logEvent(int eventId, Bundle bundle) {
        HashMap<String, String> values = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                values.put(key, String.valueOf(bundle.get(key)));
            }
        }
        Log.d(TAG, "event " + eventId + " " + values);
        StatsReporter.getInstance().log(new LogEntry(eventId, name, System.currentTimeMillis(), values));
    }
}
