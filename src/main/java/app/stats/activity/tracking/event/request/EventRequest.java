package app.stats.activity.tracking.event.request;

import android.os.Bundle;

import app.autostart.StringHelper;

/** Page timing: the session start and the shown page's start, and the page's duration so far. */
public final class EventRequest {
    private final EventClient client;
    private long startTimestamp;
    private long timestamp;

    EventRequest(EventClient client) {
        this.client = client;
    }

    public void reset() {
        startTimestamp = 0;
        timestamp = 0;
    }

    public void setStartTimestamp(String value) {
        startTimestamp = parse(value);
    }

    /** When the page being reported was shown. */
    public void setTimestamp(String value) {
        timestamp = parse(value);
    }

    /** Puts the page's duration (ms since it was shown) into the bundle and returns it. */
    public Bundle process(Bundle bundle) {
        long since = timestamp != 0 ? timestamp : startTimestamp;
        bundle.putLong(StringHelper.decodeString(""), since == 0 ? 0 : System.currentTimeMillis() - since);
        return bundle;
    }

    public void logEvent(int eventId, Bundle bundle) {
        client.logEvent(eventId, bundle);
    }

    private static long parse(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
