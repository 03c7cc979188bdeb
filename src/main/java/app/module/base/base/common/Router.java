package app.module.base.base.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Starts ARouter, through which every channel lookup and page route of the app goes.
 */
public final class Router {

    public static void init(Application application) {
        ARouter.init(application);
    }
}
