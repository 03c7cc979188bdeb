package dalnotix.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import org.crashrecovery.service.CrashRecoveryService;

import app.base.AppInfo;

/**
 * After a crash, and at a start once the app is up: gets the app out of a crash loop by clearing
 * its caches, and hands each stored crash report to the crash upload service.
 */
public final class CrashRecoveryManager {
    public final Context context;
    public final AppInfo config;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CrashRecoveryManager(Context context, AppInfo config) {
        this.context = context;
        this.config = config;
    }

    public void scheduleDelayed(long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                trigger();
            }
        }, delayMillis);
    }

    public void trigger() {
        String countKey = PrefsHelper.crashCountKey();
        if (PrefsHelper.getInt(context, countKey, 0) >= PrefsHelper.RAPID_CRASH_LIMIT) {
            CacheDirs.clearAllCaches(context);
            PrefsHelper.putInt(context, countKey, 0);
        }
        File[] reports = CacheDirs.getFilesDirCreating(context, false).listFiles();
        if (reports == null) {
            return;
        }
        for (File report : reports) {
            context.startService(new Intent(context, CrashRecoveryService.class).setData(Uri.fromFile(report)));
        }
    }
}
