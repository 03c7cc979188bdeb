/*
 * Keeps one shared repository, bound to the application context, that reads and writes values in
 * named key-value stores and answers cache load requests. The companion creates that instance
 * lazily under a lock. load turns a task's parameters into a storage request, reads through
 * getValue only when the request is marked stored, and passes the value, or null, to the callback.
 * putValue writes only non-null values.
 */
package app.settings;

import android.content.Context;

import java.io.Serializable;

import app.logging.callback.Callback2;
import app.core.bridge.api.model.StorageRequest;
import app.cache.impl.CacheApi;
import app.settings.KeyValueStore;
import app.cache.loader.Task;
import app.autostart.StringHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRepository implements CacheApi {
    /**
     * Volatile so a thread passing the unlocked check in Companion.getInstance sees a fully
     * constructed instance published by another thread.
     */
    public static volatile SettingsRepository instance;
    public static final Companion Companion;
    public final Context context;

    public SettingsRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        this.context = context;
    }

    public static final SettingsRepository getInstance() {
        return instance;
    }

    public static final void setInstance(SettingsRepository repository) {
        instance = repository;
    }

    /**
     * Opens the store named storeName on every call and returns what it holds for key.
     */
    public final Object getValue(String key, String storeName) {
        KeyValueStore store = KeyValueStore.of(this.context, storeName);
        Intrinsics.checkNotNullExpressionValue(store, StringHelper.decodeString(""));
        return store.get(key);
    }

    @Override // app.cache.impl.CacheApi
    public Object putValue(String storeName, String key, Object value, Continuation<? super Unit> continuation) {
        Object serialize;
        Unit stored = null;
        // A null value writes nothing, so the store keeps any earlier entry for key.
        if (value != null) {
            // The cast throws ClassCastException when value is not Serializable, before anything
            // is written.
            KeyValueStore.of(this.context, storeName).put(key, (Serializable) value);
            stored = Unit.INSTANCE;
        }
        // Only the suspension marker is passed through; every other outcome completes with Unit.
        return (stored == null || (serialize = IntrinsicsKt.getCOROUTINE_SUSPENDED()) != stored) ? Unit.INSTANCE : serialize;
    }

    @Override // app.cache.impl.CacheApi
    public Object clear(Continuation<? super Unit> continuation) {
        // Completes at once with Unit and leaves every store as it is.
        return Unit.INSTANCE;
    }

    @Override // app.cache.impl.CacheApi
    public <T> void load(Task<T> task, final Callback2<T> callback) {
        Object valueOf;
        Intrinsics.checkNotNullParameter(task, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(callback, StringHelper.decodeString(""));
        StorageRequest request = task.getData().getParams().toStorageRequest();
        // Throws NullPointerException if the parameters yield no request, so the callback is not
        // invoked in that case.
        Intrinsics.checkNotNull(request);
        if (request.isStored()) {
            String key = request.getKey();
            // A missing key or store name is replaced by a fixed default, so getValue never
            // receives null.
            String storeKey = key == null ? StringHelper.decodeString("") : key;
            String storeName = request.getStoreName();
            valueOf = getValue(storeKey, storeName == null ? StringHelper.decodeString("") : storeName);
        } else {
            valueOf = null;
        }
        // The cast is unchecked under erasure, so a stored value of the wrong type fails only
        // where the callback uses it.
        callback.onResult((T) valueOf);
    }

    public final static class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final SettingsRepository getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
            SettingsRepository repository = SettingsRepository.getInstance();
            // The first check skips the lock once an instance exists; the second, inside the lock,
            // stops two racing threads from each creating one.
            if (repository == null) {
                synchronized (this) {
                    repository = SettingsRepository.getInstance();
                    if (repository == null) {
                        // Keeping the application context means the shared instance holds no
                        // shorter-lived caller context.
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, StringHelper.decodeString(""));
                        SettingsRepository created = new SettingsRepository(applicationContext);
                        Companion companion = SettingsRepository.Companion;
                        SettingsRepository.setInstance(created);
                        repository = created;
                    }
                }
            }
            return repository;
        }
    }

    static {
        StringHelper.decodeString("");
        // Created during class initialisation, so Companion.getInstance is usable as soon as the
        // class loads.
        Companion = new Companion(null);
    }
}
