/*
 * Reads facts about the running app from the PackageManager: its package info, install times,
 * leading signature bytes and label, plus the device model from Build. getPackageInfo catches
 * every exception and returns null, and getFirstInstallTime and getAppLabel build on it. The other
 * lookups query the PackageManager directly.
 */
package app.cache.storage2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.annotation.Nullable;

public class PackageUtils {

    @Nullable
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 检查应用是否是第一次安装
     *
     * @param context 应用上下文
     * @return 如果是第一次安装返回true，否则返回false
     */
    public static boolean isFirstInstall(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            // 比较首次安装时间和最后更新时间
            return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found counts as not a first install.
            return false;
        }
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the lookup failed; TimeWindows.isRecentlyInstalled then measures from the
        // epoch, so such an app never counts as recently installed.
        return info != null ? info.firstInstallTime : 0;
    }

    /**
     * 获取当前设备型号
     *
     * @return 当前设备的型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static byte[] getSignatureBytes(Context context) {
        try {
            // Only the first 16 bytes of the first signature are kept. With no signatures the
            // method falls through to return null.
            byte[] sig = new byte[16];
            Signature[] sigs = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if(sigs != null) {
                System.arraycopy(sigs[0].toByteArray(), 0, sig, 0, sig.length);
                return sig;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No can do
        }
        return null;
    }

    public static String getAppLabel(Context context) {
        int stringId = getPackageInfo(context).applicationInfo.labelRes;
        return context.getResources().getString(stringId);
    }
}
