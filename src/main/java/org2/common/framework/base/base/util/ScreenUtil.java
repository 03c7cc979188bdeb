package org2.common.framework.base.base.util;

import android.app.Activity;
import android.view.WindowManager;

/** Status-bar set-up of a full-screen activity: draws under it with the given colour. */
public final class ScreenUtil {
    public static void setup(Activity activity, int statusBarColor) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(statusBarColor);
    }
}
