/*
 * Tests SettingsRepository.load. A Task wraps a Listener whose params carry a StorageRequest. The
 * repository answers through the Callback2 with the value stored by putValue when both strings
 * match, and with null otherwise.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.cache.loader.Task;
import app.core.bridge.api.model.StorageRequest;
import app.logging.callback.Callback2;
import app.logging.callback.Listener;

@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryTest {

    /**
     * Builds the smallest Task whose listener only exposes the request through getParams. Every
     * other method does nothing, so only load's reading of the request matters.
     */
    static Task<Object> task(Listener.Request request) {
        Listener.Params params = new Listener.Params();
        params.request = request;
        Listener<Object> listener = new Listener<Object>() {
            public void onResult(Object result) {}
            public void onError(Object result, int code, String message) {}
            public void cancel() {}
            public Listener.Params getParams() { return params; }
            public void setDelegate(Callback2<Object> delegate) {}
        };
        return new Task<Object>() {
            public Listener<Object> getData() { return listener; }
            public void execute(Callback2<Object> callback) {}
            public void cancel() {}
        };
    }

    @Test
    public void aStoredRequestIsAnsweredFromTheStoreAndAnyOtherWithNull() {
        SettingsRepository repository = SettingsRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
        repository.putValue("steps", "goal", 8000, null);
        // Starts at "none", so a callback that never fires can be told apart from one that passes
        // null.
        AtomicReference<Object> answer = new AtomicReference<>("none");
        Callback2<Object> callback = new Callback2<Object>() {
            public void onResult(Object result) { answer.set(result); }
            public void onError(Object result, int code, String message) {}
        };

        repository.load(task(new StorageRequest("steps", "goal", true)), callback);
        assertEquals(8000, answer.get());
        repository.load(task(new StorageRequest("steps", "other", true)), callback);
        assertNull(answer.get());
        // Reset again, so the null-request answer is not confused with the previous null.
        answer.set("none");
        // A task whose params hold no request is expected to get null too, not an error.
        repository.load(task(null), callback);
        assertNull(answer.get());
    }
}
