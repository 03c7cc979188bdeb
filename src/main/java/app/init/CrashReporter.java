/*
 * Sets up Bugly crash reporting and a CrashBridge through the nested CrashInit, which is reached
 * via the static instance. initAds sets the static initialized flag and initialises CrashBridge
 * with a collector. initCrashReport configures a Bugly UserStrategy and starts CrashBridge only if
 * that flag is already true, so initAds must run first for the bridge to start.
 */
package app.init;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import app.autostart.StringHelper;

import app.crash2.CrashBridge;
import app.crash2.CrashInfoCollector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.device.AppInfo;

public final class CrashReporter {
    /**
     * The constructor taking a DefaultConstructorMarker just delegates to the no-argument
     * constructor.
     */
    public static final CrashInit instance = new CrashInit(null);

    public static boolean initialized;

    public static final class CrashInit {
        public CrashInit() {
        }

        public CrashInit(DefaultConstructorMarker marker) {
            this();
        }

        public final void initCrashReport(Application app) {
            Intrinsics.checkNotNullParameter(app, StringHelper.decodeString(""));
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
            // The channel is a decoded prefix followed by the app's channel id.
            strategy.setAppChannel(StringHelper.decodeString("") + AppInfo.getChannelId3());
            strategy.setAppVersion(AppInfo.getVersionName2());
            // Upload-process mode follows the app's test mode.
            strategy.setUploadProcess(AppInfo.isTestMode());
            CrashReport.putUserData(app,
                    StringHelper.decodeString(""),
                    AppInfo.getSignature());
            // The false argument leaves Bugly's debug mode off.
            CrashReport.initCrashReport(app,
                    StringHelper.decodeString(""),
                    false, strategy);
            if (CrashReporter.isInitialized()) {
                CrashBridge.start();
            }
        }

        /**
         * Returns whatever CrashBridge.isIgnored reports for the given name.
         */
        public final boolean isEnabled(String name) {
            Intrinsics.checkNotNullParameter(name, StringHelper.decodeString(""));
            return CrashBridge.isIgnored(name);
        }

        public final void initAds(Application app) {
            Intrinsics.checkNotNullParameter(app, StringHelper.decodeString(""));
            // The flag is set before CrashBridge.initialize, so it stays true even if that call
            // throws.
            CrashReporter.setInitialized(true);
            CrashBridge.initialize(app, new CrashInfoCollector() {
                @Override
                public String getChannel() {
                    // The collector reports a fixed decoded string, not AppInfo's channel id.
                    return StringHelper.decodeString("");
                }
            });
        }
    }

    public static final boolean isInitialized() {
        return initialized;
    }

    public static final void setInitialized(boolean value) {
        initialized = value;
    }
}
