package app.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

import app.crash2.CrashHandler;
import app.crash2.CrashInfoCollector;

/**
 * The crash handler's view of the app: the application, its package, version and build type as the
 * package manager gives them, the channel and extras from the app's collector, and the crash modules
 * to run on a crash.
 */
public class AppInfo {
    public final Application application;
    public final CrashInfoCollector collector;
    public final List<CrashHandler> modules;
    public final String versionName;
    public final int versionCode;
    public final boolean debugBuild;

    public AppInfo(Application application, CrashInfoCollector collector, List<CrashHandler> modules) {
        this.application = application;
        this.collector = collector;
        this.modules = modules;
        PackageInfo info = null;
        try {
            info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.versionName = info != null && info.versionName != null ? info.versionName : "";
        this.versionCode = info != null ? info.versionCode : 0;
        this.debugBuild = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public List<CrashHandler> getModules() {
        return modules;
    }

    public Application getApplication() {
        return application;
    }

    public CrashInfoCollector getCollector() {
        return collector;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getChannel() {
        return collector.getChannel();
    }

    public String getAppPackageName() {
        return application.getPackageName();
    }

    /** The version as one label: name and code. */
    public String getDescription() {
        return versionName + "(" + versionCode + ")";
    }

    public String getBuildType() {
        return debugBuild ? "debug" : "release";
    }

    /** Failures inside crash handling are reported as events in every build. */
    public boolean isLogEnabled() {
        return true;
    }

    public boolean isReleaseBuild() {
        return !debugBuild;
    }

    public boolean isDebugBuild() {
        return debugBuild;
    }
}
