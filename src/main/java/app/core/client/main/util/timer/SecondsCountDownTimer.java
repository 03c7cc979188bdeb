/*
 * Runs an Android countdown that passes the seconds-within-minute of the remaining time to an
 * optional tick callback and signals the end to an optional finish callback; either callback may
 * be null.
 */
package app.core.client.main.util.timer;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecondsCountDownTimer extends CountDownTimer {
    public final Function0<Unit> finishCallback;
    public final Function1<Long, Unit> tickCallback;

    public SecondsCountDownTimer(long countdownMillis, long intervalMillis, Function1<? super Long, Unit> tickCallback, Function0<Unit> finishCallback) {
        super(countdownMillis, intervalMillis);
        this.tickCallback = (Function1<Long, Unit>) tickCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onFinish() {
        Function0<Unit> finishCallback = this.finishCallback;
        if (finishCallback != null) {
            finishCallback.invoke();
        }
    }

    /**
     * Minutes are dropped: with 125,400 ms left, (125400 % 60000) / 1000 = 5400 / 1000 = 5 is
     * reported.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds part of the remaining time within the current minute
        long secondsLeft = (millisUntilFinished % 60000) / 1000;
        Function1<Long, Unit> tickCallback = this.tickCallback;
        if (tickCallback != null) {
            tickCallback.invoke(secondsLeft);
        }
    }
}
