/*
 * Schedules the next user tag run either on a shared background handler or through WorkManager,
 * depending on the delay. Each call replaces any pending run: the handler is cleared before
 * posting, and the unique work is cancelled before it is enqueued again. Failures in the
 * WorkManager path are reported through IdReporter rather than thrown.
 */
package app.usertag.work;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.autostart.StringHelper;
import app.device.AppInfo;
import ids.report.IdReporter;

public class UserTagScheduler {
    /**
     * Runs short delayed tasks on the looper of the handler thread supplied by AppInfo.
     */
    public static Handler handler = new Handler(AppInfo.getHandlerThread().getLooper());

    public static void schedule(Data data, long delay) {
        // Delays under 15 minutes run on the in-process handler instead of WorkManager.
        if (delay < 900000) {
            // Clearing every callback first keeps only one pending handler task; for example, two
            // calls of 60000 ms each leave just the second.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.HandlerTask(StringHelper.decodeString(""), data), delay);
            return;
        }
        // Only a connected network is required; battery, charging and storage state are not.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(false).setRequiresCharging(false).setRequiresStorageNotLow(false).build();
        try {
            // Cancelling first matters because KEEP would otherwise leave an already queued
            // request in place and ignore the new delay and data.
            WorkManager.getInstance(AppInfo.getContext()).cancelUniqueWork(StringHelper.decodeString(""));
            // Retries back off linearly, starting at 10 seconds.
            OneTimeWorkRequest request = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class).setInputData(data).setConstraints(constraints).setInitialDelay(delay, TimeUnit.MILLISECONDS).setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS).build();
            WorkManager.getInstance(AppInfo.getContext()).enqueueUniqueWork(StringHelper.decodeString(""), ExistingWorkPolicy.KEEP, request);
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString(StringHelper.decodeString(""), StringHelper.decodeString(""));
            bundle.putString(StringHelper.decodeString(""), e.getMessage());
            IdReporter.send(84037493, bundle, false);
        }
    }
}
