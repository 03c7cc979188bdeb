package app.weather.module.core.base.util;

import android.widget.Toast;

import app.device.AppInfo;

/** Shows a short toast of a string resource. */
public final class ToastUtil {
    public static void show(int resId) {
        Toast.makeText(AppInfo.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
