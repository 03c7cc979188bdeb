package logging.model.entry;

import java.io.Serializable;
import java.util.HashMap;

/** One logged event waiting for upload: its id, the client that logged it, when, and its values as text. */
public class LogEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    public final int eventId;
    public final String client;
    public final long time;
    public final HashMap<String, String> values;

    public LogEntry(int eventId, String client, long time, HashMap<String, String> values) {
        this.eventId = eventId;
        this.client = client;
        this.time = time;
        this.values = values;
    }
}
