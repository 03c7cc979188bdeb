/*
 * Serves as the manifest Application that Tinker's loader starts, then hands lifecycle callbacks
 * to App.
 */
package com.weldeza.stepcount.project;

import androidx.annotation.Keep;

import com.didiglobal.booster.instrument.ShadowAsyncTask;
import com.tencent.tinker.loader.app.TinkerApplication;

@Keep
public class AppTinkerApplication extends TinkerApplication {
    static {
        // Runs once at class load, before the constructor, to swap Booster's AsyncTask executor.
        ShadowAsyncTask.optimizeAsyncTaskExecutor();
    }

    public AppTinkerApplication() {
        super(15, "com.weldeza.stepcount.project.App", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
