/*
 * Opens each home check-in dialog on a Robolectric activity and clicks its confirm control. Each
 * test then checks the count text, whether the dialog closed, how many toasts were shown and what
 * UsageStats reads back from StorageHelper. Limits are tested by writing a full count straight
 * into storage and opening a second dialog. That dialog must keep the count and show one more
 * toast instead. The drink-water test sets the clock's hour by replacing the default time zone,
 * which tearDown restores for the tests that follow.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.core.main.storage.StorageHelper;
import app.device.AppInfo;
import app.tabs.ViewIds;
import app.util.time.UsageStats;

/**
 * The home dialogs HomeFragment opens. UsageStats' keys are hidden and equal (""), so the counts, times and
 * the saved hour share one prefs entry: each dialog is tested alone on a fresh store.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    Activity activity;
    TimeZone zone;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        StorageHelper.instance.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Saves the default zone before any test replaces it.
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        // Restores the zone so later tests in the same JVM see the real local time.
        TimeZone.setDefault(zone);
    }

    String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void drinkWaterIsRecordedUnlessAlreadyDrunkInThisHourWindow() {
        // make it 7 o'clock now, in the 6-9 window
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // This offset turns the current UTC hour into 7: at 22 UTC, (7 - 22 + 24) % 24 = 9 hours.
        int shift = (7 - utcHour + 24) % 24;
        // Offsets above 12 wrap to negative, keeping the zone between -11 and +12 hours: 9 stays
        // +9, while 15 becomes -9; in both cases the local hour is 7.
        TimeZone.setDefault(new SimpleTimeZone((shift > 12 ? shift - 24 : shift) * 3600000, "T"));
        NoticeDialog first = new NoticeDialog(activity);
        first.show();
        first.findViewById(ViewIds.btn_confirm).performClick();
        // Recording closes the dialog and shows one toast.
        assertFalse(first.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        // saveHour stores the hour, then the day of the year under the same hidden key
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), UsageStats.INSTANCE.getSavedHour());
        // Hour 8 lies in the same 6-9 window, so the second dialog treats water as already drunk:
        // it closes with no new toast.
        StorageHelper.instance.putInt(UsageStats.hourKey, 8);
        NoticeDialog again = new NoticeDialog(activity);
        again.show();
        again.findViewById(ViewIds.btn_confirm).performClick();
        assertFalse(again.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void eatCheckInCountsThenRefusesAtThree() {
        CountdownDialog dialog = new CountdownDialog(activity);
        dialog.show();
        // A fresh store starts at 0; one confirm adds 1 and closes the dialog.
        assertEquals("0", text(dialog, ViewIds.tv_count));
        dialog.findViewById(ViewIds.btn_confirm).performClick();
        assertEquals("1", text(dialog, ViewIds.tv_count));
        assertFalse(dialog.isShowing());
        // Writing 3 directly reaches the limit: the second dialog keeps 3 and shows the test's
        // second toast.
        StorageHelper.instance.putInt(UsageStats.timeKeyC, 3);
        CountdownDialog full = new CountdownDialog(activity);
        full.show();
        full.findViewById(ViewIds.btn_confirm).performClick();
        assertEquals("3", text(full, ViewIds.tv_count));
        assertEquals(3, UsageStats.INSTANCE.getCountC());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void dayNightCheckInCountsThenRefusesAtThree() {
        CountdownDialogVariant dialog = new CountdownDialogVariant(activity);
        dialog.show();
        dialog.findViewById(ViewIds.actionLayoutId).performClick();
        assertEquals("1", text(dialog, ViewIds.countTextId));
        assertFalse(dialog.isShowing());
        // This variant also stops at 3, but it is confirmed through actionLayoutId and counted
        // under countKeyB.
        StorageHelper.instance.putInt(UsageStats.countKeyB, 3);
        CountdownDialogVariant full = new CountdownDialogVariant(activity);
        full.show();
        full.findViewById(ViewIds.actionLayoutId).performClick();
        assertEquals("3", text(full, ViewIds.countTextId));
        assertEquals(3, UsageStats.INSTANCE.getCountB());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void calorieCheckInCountsThenRefusesAtEight() {
        CountdownDialog2 dialog = new CountdownDialog2(activity);
        dialog.show();
        dialog.findViewById(ViewIds.actionLayoutId).performClick();
        assertEquals("1", text(dialog, ViewIds.countTextId));
        // This dialog's limit is 8, not 3.
        StorageHelper.instance.putInt(UsageStats.countKeyA, 8);
        CountdownDialog2 full = new CountdownDialog2(activity);
        full.show();
        full.findViewById(ViewIds.actionLayoutId).performClick();
        assertEquals("8", text(full, ViewIds.countTextId));
        assertEquals(8, UsageStats.INSTANCE.getCountA());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void theHourCountdownShowsMinutesAndSecondsLeft() {
        // With one shared key a stored time within the hour also reads as the count, so the timer is driven directly.
        CountdownDialog2 dialog = new CountdownDialog2(activity);
        dialog.show();
        // Replaces the dialog's timer with one of 61,500 ms; the first tick shows 61 s as "1:1",
        // with the seconds not padded.
        dialog.countdownTimer = dialog.new CountdownTickTimer(61_500L).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:1", text(dialog, ViewIds.timerTextId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // After 2.5 s, 59 s remain; under a minute only the seconds show.
        assertEquals("59", text(dialog, ViewIds.timerTextId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Once the timer finishes, the text is cleared.
        assertEquals("", text(dialog, ViewIds.timerTextId));
    }
}
