package app.cache.impl;

import app.cache.loader.Task;
import app.logging.callback.Callback2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A place requests can be answered from: store a value, clear, and answer a task. */
public interface CacheApi {

    Object putValue(String storeName, String key, Object value, Continuation<? super Unit> continuation);

    Object clear(Continuation<? super Unit> continuation);

    <T> void load(Task<T> task, Callback2<T> callback);
}
