/*
 * Checks ActivityNameTracker.onCrash for WindowManager.BadTokenException. The tracker reads a
 * token from the exception message and looks it up in activityNames. It stores the matching
 * activity name in the cache's memoryStore, or an empty string when nothing matches.
 */
package app.crash.activity;

import static org.junit.Assert.assertEquals;

import android.view.WindowManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache2.ParcelableCache;

@RunWith(RobolectricTestRunner.class)
public class ActivityNameTrackerTest {

    /**
     * Builds a cache in subdirectory c of the app cache directory with the error attached, and
     * runs onCrash on the current thread so the result is ready on return.
     */
    private ParcelableCache crash(ActivityNameTracker tracker, RuntimeException error) {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c");
        ParcelableCache cache = new ParcelableCache(dir, new File(dir, "f"), error);
        tracker.onCrash(cache, Thread.currentThread(), error);
        return cache;
    }

    @Test
    public void badTokenCrashNamesTheActivityOfTheToken() {
        ActivityNameTracker tracker = new ActivityNameTracker(RuntimeEnvironment.getApplication());
        // the token markers in the message are hidden strings (""), so the token read is "" too
        tracker.activityNames.put("", "PhraseDetailActivity");
        ParcelableCache cache = crash(tracker, new WindowManager.BadTokenException("Unable to add window -- token null is not valid"));
        assertEquals("PhraseDetailActivity", cache.memoryStore.getValue(""));
    }

    @Test
    public void tokenNotRecordedLeavesTheNameEmpty() {
        ActivityNameTracker tracker = new ActivityNameTracker(RuntimeEnvironment.getApplication());
        // activityNames is empty, so the stored name is an empty string rather than missing.
        ParcelableCache cache = crash(tracker, new WindowManager.BadTokenException("token android.os.BinderProxy@1 is not valid"));
        assertEquals("", cache.memoryStore.getValue(""));
    }
}
