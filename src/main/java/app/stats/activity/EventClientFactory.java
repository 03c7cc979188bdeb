/*
 * Creates a new EventClient for the given name on each call.
 */
package app.stats.activity;

import app.stats.activity.tracking.event.request.EventClient;

public final class EventClientFactory {

    public static EventClient create(String name) {
        return new EventClient(name);
    }
}
