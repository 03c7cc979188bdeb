/*
 * Stand-in for the crash SDK's crash upload service (org.crashrecovery.service, no public artifact).
 * It takes crash info (extras) or a stored crash report (a directory given as the intent's data).
 * There is no upload server here: it logs what it got, and a report directory, once logged, is
 * deleted as the real service deletes a report it has sent.
 */
package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import java.io.File;

public class CrashRecoveryService extends Service {
    private static final String TAG = "CrashRecoveryService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null && data.getPath() != null && new File(data.getPath()).isDirectory()) {
                File report = new File(data.getPath());
                File[] files = report.listFiles();
                if (files != null) {
                    for (File file : files) {
                        Log.i(TAG, "report " + report.getName() + ": " + file.getName() + " (" + file.length() + " bytes)");
                        file.delete();
                    }
                }
                report.delete();
            } else {
                Log.i(TAG, "crash info: " + intent.getExtras());
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
