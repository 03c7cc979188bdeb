/*
 * Helpers around Tinker patch state: they resolve the manifest tinker id and the installed patch
 * version with a fixed prefix stripped, check a patch file against an expected MD5, read patch
 * package meta, and end the process either at once or after a delay. The ApplicationLike overload
 * of getPatchVersion builds the path from the patch directory, the version directory and the
 * version file, then hands off to the File overload. Both version readers pass through
 * stripVersionPrefix, so they never return null.
 */
package app.patch.service;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.autostart.StringHelper;
import app.device.AppInfo;
import app.hotfix.util.PatchConfig;

import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

/**
 * Utility methods for patch management.
 * Provides patch version lookup, patch validation and process helpers.
 */
public class PatchUtil {

    /** Gets tinker ID from manifest. */
    public static String getManifestTinkerId() {
        return stripVersionPrefix(ShareTinkerInternals.getManifestTinkerID(AppInfo.getContext()));
    }

    public static String[] getSupportedAbis() {
        // API 21 and later use SUPPORTED_ABIS; older devices get a two-element array of the
        // primary and secondary ABI.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS
                : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    /**
     * Gets current installed patch version.
     */
    @NonNull
    public static String getPatchVersion(ApplicationLike applicationLike) {
        String currentVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
        if (TextUtils.isEmpty(currentVersion)) {
            // An empty or null current version returns "" straight away, so no patch directory is
            // read.
            return "";
        }

        File patchFile = TinkerApplicationHelper.getTinkerPatchDirectory(applicationLike);

        // Read package meta from package version file path
        File patchVersionDirectory = new File(patchFile, SharePatchFileUtil.getPatchVersionDirectory(currentVersion));
        File patchVersionFile = new File(patchVersionDirectory, SharePatchFileUtil.getPatchVersionFile(currentVersion));
        return getPatchVersion(patchVersionFile);
    }

    public static String getPatchVersion(File oatFile) {
        Properties properties = ShareTinkerInternals.fastGetPatchPackageMeta(oatFile);
        // A missing meta file and a missing key both end up as "".
        return properties != null ? stripVersionPrefix(properties.getProperty(StringHelper.decodeString(""), "")) : "";
    }

    @NonNull
    public static String stripVersionPrefix(@Nullable String version) {
        if (version == null) {
            return "";
        }

        // The first 10 characters are dropped only when the prefix matches and the string is
        // longer than 10; a prefixed 14-character string keeps its last 4 characters, while a
        // 10-character one is returned unchanged.
        if (version.startsWith(StringHelper.decodeString("")) && version.length() > 10) {
            return version.substring(10);
        }

        return version;
    }

    public static void killSelf() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // Valid only if the file is legal and its computed value matches the expected patch version
    public static boolean isPatchValid(File oatFile, PatchManager.PatchInfo info) {
        if (info == null) {
            return false;
        }
        // When info.valid is false the method returns false without touching the file; otherwise
        // the file's MD5 must equal info.patchVersion.
        if (info.valid) {
            if (!SharePatchFileUtil.isLegalFile(oatFile)) {
                return false;
            }
            String calVer = SharePatchFileUtil.getMD5(oatFile);
            if (info.patchVersion.equals(calVer)) {
                return true;
            }
        }
        return false;
    }

    public static Properties getPatchMeta(File oatFile) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(oatFile);
    }

    public static void scheduleKill() {
        // ChannelCallbackOne sleeps 30 seconds and then kills this process, so the call returns at
        // once and the kill happens later.
        if (PatchConfig.get(AppInfo.getContext()).isRestartEnabled()) {
            Thread thread = new ChannelCallbackOne();
            // The thread name is reset through ShadowThread after construction, replacing the name
            // given in the ChannelCallbackOne constructor.
            ShadowThread.setThreadName(thread, StringHelper.decodeString(""));
            thread.start();
        }
    }

    public static boolean isValidProcess() {
        return ShareTinkerInternals.isInMainProcess(AppInfo.getContext());
    }
}
