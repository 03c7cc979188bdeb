package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Test handler: records each message's what and delay instead of running it. */
public class CapturingHandler extends Handler {
    public final List<long[]> sent = new ArrayList<>();

    public CapturingHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        sent.add(new long[] {msg.what, uptimeMillis - SystemClock.uptimeMillis()});
        return true;
    }
}
