package app.throttle;

import android.os.Bundle;

import app.autostart.StringHelper;
import app.messaging.LogBatchUploader;
import app.messaging.MessageWorker;
import app.stats.StatsReporter;

/** Runs a scheduled report: asks the carried policy for the delay and has the log uploader upload after it. */
public class UploadTrigger {

    public void upload(Bundle bundle, MessageWorker worker) {
        Object scheduler = bundle.get(StringHelper.decodeString(""));
        int wait = bundle.getInt(StringHelper.decodeString(""));
        LogBatchUploader uploader = StatsReporter.getInstance().getUploader();
        if (!(scheduler instanceof UploadScheduler) || uploader == null) {
            return;
        }
        try {
            long delay = ((UploadScheduler) scheduler).getPolicy().intervalMillis(wait);
            uploader.postEventDelayed(StringHelper.decodeString(""), delay);
        } catch (ReflectiveOperationException e) {
            uploader.postEventDelayed(StringHelper.decodeString(""), 0);
        }
    }
}
