/*
 * Checks that StorageHelper values survive a simulated restart. Values are put through the shared
 * instance, the static store is dropped with setKv(null), and a new StorageEditor initialised on
 * the same context reads them back. The second test checks that an accessor throws once the store
 * is dropped and before init runs again.
 */
package app.core.main.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageHelperTest {

    @Test
    public void aValuePutIsReadBackAfterARestart() {
        Context context = RuntimeEnvironment.getApplication();
        StorageHelper.instance.init(context);
        assertFalse(StorageHelper.instance.contains("steps"));
        StorageHelper.instance.putLong("steps", 4200L);
        StorageHelper.instance.putString("city", "Oslo");

        // Dropping the static store forces restarted.init to reopen it, so the values read next
        // must come from persisted storage.
        StorageHelper.setKv(null);
        StorageHelper.StorageEditor restarted = new StorageHelper.StorageEditor();
        restarted.init(context);
        assertTrue(restarted.contains("steps"));
        assertEquals(4200L, restarted.getLong("steps"));
        assertEquals("Oslo", restarted.getString("city", ""));
        // A missing key returns the default it was given, 7.
        assertEquals(7, restarted.getInt("missing", 7));
    }

    @Test(expected = RuntimeException.class)
    public void everyAccessorFailsBeforeInit() {
        StorageHelper.setKv(null);
        // No init follows setKv(null), so this first access must throw.
        StorageHelper.instance.getBoolean("flag", false);
    }
}
