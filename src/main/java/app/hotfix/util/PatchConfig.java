package app.hotfix.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * When a new patch may take effect by restarting the process: only while the app is not in the
 * foreground, so that nobody sees it close.
 */
public final class PatchConfig {
    public final Context context;

    public PatchConfig(Context context) {
        this.context = context;
    }

    public static PatchConfig get(Context context) {
        return new PatchConfig(context.getApplicationContext());
    }

    public boolean isRestartEnabled() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
