package app.task.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The listeners registered under their keys (a later one replaces an earlier one of the same key).
 */
public final class ActionRegistry {

    public static final ActionRegistry instance = new ActionRegistry();

    public final Map<String, ActionKeys> listeners = new HashMap<>();

    public void register(String key, ActionKeys listener) {
        listeners.put(key, listener);
    }
}
