/*
 * Tests CoinPopupManager's scheduling through its static handler. register must queue message 292,
 * and also 291 unless the popup was already shown today. showIfNeeded must queue the retry message
 * 290 only while the activity stack is blocked. setUp empties the handler queue and resets patchId
 * so each test starts clean, and tearDown unblocks the shared ActivityStack.
 */
package app.coin.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.stack.ActivityStack;
import app.coin.model.WithdrawState;
import app.core.main.storage.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class CoinPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageHelper.instance.init(app);
        // A null token removes every pending callback and message, so hasMessages only sees what
        // the test itself caused.
        CoinPopupManager.handler.removeCallbacksAndMessages(null);
        CoinPopupManager.patchId = false;
    }

    @After
    public void tearDown() {
        // The blocked flag lives on a shared holder and would otherwise carry into later tests.
        ActivityStack.holder.get().setBlocked(false);
    }

    @Test
    public void registerSchedulesTheFirstTryAndTheMidnightReset() {
        CoinPopupManager.INSTANCE.register(app);
        assertTrue(CoinPopupManager.handler.hasMessages(292));
        // Message 291 can be absent when isShownToday already holds from stored state, so either
        // condition passes.
        assertTrue(CoinPopupManager.handler.hasMessages(291) || CoinPopupManager.INSTANCE.isShownToday());
        app.unregisterReceiver(CoinPopupManager.receiver); // unregister also disposes the ads channel (hidden router path)
    }

    @Test
    public void showsNothingUnlessEveryConditionHolds() {
        // Not blocked: no retry is planned and nothing opens.
        CoinPopupManager.INSTANCE.showIfNeeded();
        assertFalse(CoinPopupManager.handler.hasMessages(290));
        // Blocked but no auto-withdraw: a retry in 60 s is planned, the popup stays closed.
        ActivityStack.holder.get().setBlocked(true);
        WithdrawState.instance.setAutoWithdraw(false);
        CoinPopupManager.INSTANCE.showIfNeeded();
        assertTrue(CoinPopupManager.handler.hasMessages(290));
        assertFalse(CoinPopupManager.patchId);
        // With the stack blocked and auto-withdraw off, prepareShow returns 3.
        assertEquals(3, CoinPopupManager.INSTANCE.prepareShow());
    }
}
