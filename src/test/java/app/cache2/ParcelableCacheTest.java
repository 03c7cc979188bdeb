/*
 * Tests CacheUtils' preference-backed store, where the keys that find a value depend on the filter
 * mode and expired records are removed on read. Also tests the memory store's cleaning and cutting
 * of keys and values. recordAt builds a record name ending in a time in seconds, which the expiry
 * check reads.
 */
package app.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crash2.CrashContext.FilterMode;

/** The crash cache's store rules: filter records by signature and expiry, value cleaning. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String recordAt(long millis) {
        // a record ends in its time in seconds and a 4-character suffix
        return "filtered_record_" + millis / 1000L + ".txt";
    }

    @Test
    public void recordIsFoundUnderTheKeysItsModeDerives() {
        String value = recordAt(System.currentTimeMillis());
        ParcelableCache.CacheUtils.storeValue(context, "logs", "crash", "file", FilterMode.BOTH, value);
        // In BOTH mode the second and third keys must both match, so a different third key finds
        // nothing.
        assertEquals(value, ParcelableCache.CacheUtils.readValue(context, "logs", "crash", "file", FilterMode.BOTH));
        assertNull(ParcelableCache.CacheUtils.readValue(context, "logs", "crash", "other", FilterMode.BOTH));

        ParcelableCache.CacheUtils.storeValue(context, "dump", "crash", "file", FilterMode.ANY, value);
        // In ANY mode one matching key is enough: a null third key, or a different second key,
        // still finds the value.
        assertEquals(value, ParcelableCache.CacheUtils.readValue(context, "dump", "crash", null, FilterMode.ANY));
        assertEquals(value, ParcelableCache.CacheUtils.readValue(context, "dump", "x", "file", FilterMode.ANY));

        ParcelableCache.CacheUtils.storeValue(context, "none", "crash", "file", null, value);
        // A value stored with no mode is not found under STACK mode.
        assertNull(ParcelableCache.CacheUtils.readValue(context, "none", "crash", "file", FilterMode.STACK));
    }

    @Test
    public void expiredRecordIsDeletedAndNotReturned() {
        // One second older than the maximum age, so the record is past expiry.
        String old = recordAt(System.currentTimeMillis() - ParcelableCache.CacheUtils.max - 1000L);
        ParcelableCache.CacheUtils.storeValue(context, "logs", "crash", null, FilterMode.STACK, old);
        assertNull(ParcelableCache.CacheUtils.readValue(context, "logs", "crash", null, FilterMode.STACK));
        // Reading the expired record also removes its key from the preferences file whose name
        // toPrefsName derives.
        assertEquals(false, context.getSharedPreferences(ParcelableCache.CacheUtils.toPrefsName("logs"), 0).contains("crash"));
    }

    @Test
    public void valuesAreCleanedAndCut() {
        File dir = new File(context.getCacheDir(), "c");
        ParcelableCache cache = new ParcelableCache(dir, new File(dir, "f"), null);
        StringBuilder longValue = new StringBuilder();
        for (int i = 0; i < 600; i++) {
            longValue.append('v');
        }
        // Commas become semicolons and equals signs become hyphens, in keys and values alike.
        cache.getMemoryStore().putValue("a,b=c", "x,y");
        cache.getMemoryStore().putValue("long", longValue.toString());
        cache.getMemoryStore().putValue("missing", null);
        assertEquals("x;y", cache.memoryStore.getValue("a;b-c"));
        // A 600-character value is cut to 500.
        assertEquals(500, cache.memoryStore.getValue("long").length());
        // A null value is kept as an empty string.
        assertEquals("", cache.memoryStore.getValue("missing"));
    }
}
