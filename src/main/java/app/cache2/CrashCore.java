package app.cache2;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.base.AppInfo;
import app.crash.activity.ActivityNameTracker;
import app.crash.activity.ActivityTracker;
import app.crash.activity.ConfigInfo;
import app.crash.activity.StorageInfo;
import app.crash2.CrashHandler;
import app.crash2.CrashInfoCollector;
import app.crash2.collector.CoinTaskFragment;
import app.crash2.collector.HttpRequests;
import app.crash2.collector.InterceptingCrashHandler;
import app.crash2.collector.MediaStatus;

/**
 * The crash handling set up for the app: the crash modules, the uncaught-exception handler
 * (dalnotix.handler.CrashHandler) that runs them, and reports of caught throwables.
 */
public final class CrashCore {

    /** Builds the app's crash config with all crash modules and installs the handler. */
    public static void init(Application application, CrashInfoCollector collector) {
        List<CrashHandler> modules = new ArrayList<>();
        modules.add(new ActivityTracker(application));
        modules.add(new ActivityNameTracker(application));
        modules.add(new ConfigInfo(application));
        modules.add(new StorageInfo());
        modules.add(new CoinTaskFragment());
        modules.add(new HttpRequests());
        modules.add(new MediaStatus(application));
        modules.add(new InterceptingCrashHandler());
        dalnotix.handler.CrashHandler.maybeInstall(new AppInfo(application, collector, modules));
    }

    /** Puts the handler back in front once another SDK has set its own default handler. */
    public static void start() {
        dalnotix.handler.CrashHandler.wrapDefaultHandler();
    }

    public static void report(Throwable throwable) {
        dalnotix.handler.CrashHandler.reportFailure(throwable);
    }

    public static boolean isIgnored(String key) {
        return dalnotix.handler.CrashHandler.isKeyValid(key);
    }
}
