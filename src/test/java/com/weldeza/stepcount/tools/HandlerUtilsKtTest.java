/*
 * Checks runDelayed and cancelDelayed from HandlerUtilsKt on Robolectric's main looper. That
 * looper's clock only moves when idleFor advances it, so the delay boundaries are exact.
 */
package com.weldeza.stepcount.tools;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandlerUtilsKtTest {

    @Test
    public void aDelayedActionRunsOnlyAfterItsDelay() {
        // A one-element array lets the lambda change the count.
        int[] runs = {0};
        HandlerUtilsKt.runDelayed(500L, () -> { runs[0]++; return Unit.INSTANCE; });

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, runs[0]);
        // 499 ms plus this 1 ms reaches exactly 500 ms, and the action runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, runs[0]);
    }

    @Test
    public void cancelDelayedCancelsWhatRunDelayedPosted() {
        int[] runs = {0};
        Function0<Unit> task = () -> { runs[0]++; return Unit.INSTANCE; };
        HandlerUtilsKt.runDelayed(500L, task);
        // Cancelling with the same function instance that was posted keeps it from ever running.
        HandlerUtilsKt.cancelDelayed(task);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, runs[0]);
    }
}
