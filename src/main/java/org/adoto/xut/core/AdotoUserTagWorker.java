package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.usertag.work.TagSyncTask;

/** Syncs the user tags (TagSyncTask) from WorkManager; a failed sync is retried. */
public class AdotoUserTagWorker extends Worker {

    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Boolean.TRUE.equals(new TagSyncTask(getInputData()).call()) ? Result.success() : Result.retry();
    }

    /** The same sync run on a handler, for delays too short for WorkManager. */
    public static class HandlerTask implements Runnable {
        public final String name;
        public final Data data;

        public HandlerTask(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            new TagSyncTask(data).call();
        }
    }
}
