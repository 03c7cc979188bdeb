package sdk.patch.base;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import app.patch.service.ConfigCache;
import app.patch.service.PatchLogReporter;
import app.patch.service.PatchUtil;

/**
 * The app's Tinker set-up: keeps the application (ApplicationLike), installs Tinker once with
 * PatchLogReporter as its patch reporter, and after the app's onCreate hands the installed patch
 * version to the patch event reports.
 */
public final class AppContext {
    public static ApplicationLike applicationLike;
    public static boolean installed;

    public static void setContext(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static void install(ApplicationLike appLike) {
        if (installed) {
            return;
        }
        installed = true;
        applicationLike = appLike;
        TinkerInstaller.install(appLike,
                new DefaultLoadReporter(appLike.getApplication()),
                new PatchLogReporter(appLike.getApplication()),
                new DefaultPatchListener(appLike.getApplication()),
                DefaultTinkerResultService.class,
                new UpgradePatch());
    }

    public static void onAppCreate() {
        ConfigCache.setIds(PatchUtil.getPatchVersion(applicationLike), null);
    }
}
