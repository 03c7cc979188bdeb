/*
 * Drives SettingsFragment in a Robolectric activity. The switch's checked state comes from a
 * boolean in StorageHelper. Turning it off writes the value back before a refresh that throws, and
 * a second fragment reads the new value. The version label is compared with AppInfo's version
 * name, and clicks on two items are expected to throw.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.core.main.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.main.storage.StorageHelper;
import app.device.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingsFragment show(FragmentActivity activity) {
        SettingsFragment fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void switchIsStoredAndReadBackVersionIsShownAndLinksStopAtHiddenPaths() {
        // StorageHelper must be initialised with the application before any put or get. The value
        // is set to true before the fragment is shown, so the switch starts checked.
        StorageHelper.instance.init(RuntimeEnvironment.getApplication());
        StorageHelper.instance.putBoolean("", true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment page = show(activity);
        SwitchCompat toggle = page.getView().findViewById(R.id.settingSwitch);
        assertTrue(toggle.isChecked());

        // The value is stored before the ads channel (hidden router path) is told to refresh
        assertThrows(RuntimeException.class, () -> toggle.setChecked(false));
        assertFalse(StorageHelper.instance.getBoolean("", true));
        // A new fragment in a new activity reads storage again, which shows the false value was
        // kept in storage and not only in the first switch.
        SwitchCompat again = show(Robolectric.buildActivity(FragmentActivity.class).setup().get())
                .getView().findViewById(R.id.settingSwitch);
        assertFalse(again.isChecked());

        TextView version = page.getView().findViewById(R.id.versionTxt);
        assertEquals(AppInfo.getVersionName2(), version.getText().toString());

        // Clicking either the detail item or the home item throws in this environment.
        assertThrows(RuntimeException.class, () -> page.getView().findViewById(R.id.detailItem).performClick());
        assertThrows(RuntimeException.class, () -> page.getView().findViewById(R.id.homeItem).performClick());
    }
}
