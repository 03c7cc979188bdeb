/*
 * Drives two coin dialogs inside a Robolectric FragmentActivity: a choice dialog whose option list
 * spins and lands on a chosen cell, and a keypad dialog that accepts one slot worked out from its
 * start slot. Several calls end in a RuntimeException once the dialog reaches a service lookup
 * that the test process cannot answer. The tests expect or catch that exception and then check the
 * state the dialog had already reached before it threw.
 */
package app.tortalio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.app.ui.KeypadIds;
import app.core.app.widget.dialog.base.HintDialog;
import app.core.main.storage.StorageHelper;
import app.device.AppInfo;
import app.ui.keypad.KeypadDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinDialogsTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Both initialisers run before the activity is built, so each test gets a fresh activity
        // on top of them.
        AppInfo.init(RuntimeEnvironment.getApplication(), null);
        StorageHelper.instance.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void carouselSpinsAndLandsOnItsCellThenStopsAtTheAd() throws Exception {
        // Kotlin's default-argument bridge: the int mask 2 sets bit 1, so the second parameter
        // (the null before it) takes its declared default.
        DialogLauncher.show$default(DialogLauncher.INSTANCE, activity, null, 2, null);
        ChoiceDialog dialog = (ChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The landing rule first asks IHomeChannel for the last reward time (hidden router path).
        assertThrows(RuntimeException.class, () -> dialog.startButton.performClick());

        // Cycling toward index 5 and then slowing down starts a timed spin that only advances when
        // the main looper is drained.
        dialog.optionList.startCycling(5);
        dialog.optionList.slowDown();
        RuntimeException stop = null;
        // Each pass sleeps 20 ms of real time and then drains the looper, for at most 200 passes
        // (about 4 s). The loop ends at the first exception, which is thrown when the list has
        // landed and the dialog moves on to the ad.
        for (int i = 0; i < 200 && stop == null; i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException landedAndAskedForTheAd) {
                stop = landedAndAskedForTheAd; // ICoinChannel.showFullAd, looked up under a hidden path
            }
        }
        // All three checks hold only if the landing happened: an exception was caught, the list
        // rests on cell 5, and the dialog has already closed itself.
        assertNotNull(stop);
        assertEquals(5, dialog.optionList.currentIndex);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void keypadRefusesASlotPastTheAllowedOneAndAcceptsTheNext() {
        KeypadDialog keypad = new KeypadDialog(activity, 2, false, null);
        keypad.show();
        // A tap asks IHomeChannel first (hidden router path).
        assertThrows(RuntimeException.class, () -> keypad.findViewById(KeypadIds.layoutSlot3).performClick());

        // With start 2 and single mode off, the allowed slot is 3 (see the next test), so slot 4
        // is refused: a toast appears, no other dialog opens, and no request is started.
        keypad.onSlotSelected(4);
        assertNotNull(ShadowToast.getLatestToast());
        assertSame(keypad, ShadowDialog.getLatestDialog());
        assertFalse(keypad.requesting);

        // Clearing the toast lets the assertNull below prove that slot 3 raised no toast of its
        // own.
        ShadowToast.reset();
        // The next slot shows the hint, then asks IAdsChannel for the reward ad (hidden router path).
        assertThrows(RuntimeException.class, () -> keypad.onSlotSelected(3));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintDialog);
        // The flag is already set when the call throws, so it is set before the ad lookup.
        assertTrue(keypad.requesting);
    }

    @Test
    public void keypadAllowedSlotIsTheStartInSingleModeAndTheNextOtherwise() {
        KeypadDialog single = new KeypadDialog(activity, 2, true, null);
        single.show();
        // The tag on ivSlotNext holds the allowed slot. In single mode it is the start slot itself
        // (2), so slot 3 is refused.
        assertEquals(2, single.findViewById(KeypadIds.ivSlotNext).getTag());
        single.onSlotSelected(3);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(single.requesting);

        KeypadDialog next = new KeypadDialog(activity, 2, false, null);
        next.show();
        // Without single mode the allowed slot is start + 1, so 2 gives 3.
        assertEquals(3, next.findViewById(KeypadIds.ivSlotNext).getTag());
    }
}
