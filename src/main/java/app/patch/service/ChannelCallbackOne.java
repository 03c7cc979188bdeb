package app.patch.service;

import android.os.SystemClock;

import app.autostart.StringHelper;

/**
 * Kills app process after delay. Used for scheduled patch restart.
 */
public final class ChannelCallbackOne extends Thread {

    public ChannelCallbackOne() {
        super(StringHelper.decodeString(""));
    }

    @Override
    public void run() {

        SystemClock.sleep(30000);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
