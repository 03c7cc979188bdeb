package app.core.bridge.api.model;

import app.logging.callback.Listener;

/** A request answered from the local store: the store's name and the key of the value. */
public final class StorageRequest implements Listener.Request {

    private final String storeName;
    private final String key;
    private final boolean stored;

    public StorageRequest(String storeName, String key, boolean stored) {
        this.storeName = storeName;
        this.key = key;
        this.stored = stored;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getKey() {
        return key;
    }

    public boolean isStored() {
        return stored;
    }
}
