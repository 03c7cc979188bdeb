/*
 * Runs delayed upload requests on its own background looper thread. The constructor starts a
 * handler thread and builds the handler on its looper, so scheduleReport can post from any thread.
 * When the feature switch is on, scheduleReport replaces any pending request with a message that
 * carries an UploadScheduler and the wait duration, delivered five seconds later. The handler
 * ignores messages while StatsReporter is not running; otherwise it passes the bundle to a new
 * UploadTrigger along with this worker.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.stats.StatsReporter;
import app.throttle.DefaultIntervalPolicy;
import app.throttle.UploadIntervalPolicy;
import app.throttle.UploadTrigger;
import app.throttle.UploadScheduler;
import app.autostart.StringHelper;
import sdk.stats.messaging.FeatureSwitch;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

public class MessageWorker extends BaseLogService {


    public Handler handler;

    public MessageWorker() {
        ShadowHandlerThread handlerThread = new ShadowHandlerThread(StringHelper.decodeString(""), StringHelper.decodeString(""));
        ShadowThread.setThreadName(handlerThread, StringHelper.decodeString(""));
        handlerThread.start();
        // start() must come first, because getLooper returns null for a thread that is not yet
        // alive.
        this.initHandler(handlerThread.getLooper());
    }

    @Override
    public String getKey() {
        return null;
    }

    public static MessageWorker create() {
        return new MessageWorker();
    }


    public final UploadIntervalPolicy getReporter() {
        return new DefaultIntervalPolicy();
    }


    public final void scheduleReport(int waitTimeDuration) {

        if (!FeatureSwitch.ENABLE_ALEX.isEnable()) {
            return;
        }

        // Removing pending what==7 messages collapses repeated calls within five seconds into one
        // upload carrying the latest duration.
        this.handler.removeMessages(7);
        UploadScheduler scheduler = UploadScheduler.forPolicy(getReporter());
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringHelper.decodeString(""), scheduler);
        bundle.putInt(StringHelper.decodeString(""), waitTimeDuration);
        Message msg = handler.obtainMessage();
        msg.what = 7;
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, 5000L);
    }


    public final void initHandler(Looper looper) {
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {

                // Checked when the message is delivered, so a request queued before StatsReporter
                // stops is dropped.
                if (!StatsReporter.getInstance().isRunning()) {
                    return;
                }

                switch (msg.what) {
                    case 7:
                        UploadTrigger reporter = new UploadTrigger();
                        reporter.upload(msg.getData(), MessageWorker.this);
                        break;
                    default:
                }
            }
        };
    }


    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public String getLabel() {
        return null;
    }
}
