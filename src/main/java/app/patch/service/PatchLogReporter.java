/*
 * Forwards each Tinker patch callback to the base reporter and then sends an analytics report
 * through ConfigCache.report, whose result field carries the error code, message, tag and message,
 * or throwable message. Every override calls super before reporting, so base handling always runs
 * first. onDone is the only path that does more than report: it reads the patch meta, reports it,
 * deletes the patch file when origin is true, and asks PatchUtil.scheduleKill to end the process
 * later.
 */
package app.patch.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import app.autostart.StringHelper;
import app.hotfix.report.PatchReporterBase;

@SuppressLint("LongLogTag")
public final class PatchLogReporter extends PatchReporterBase {
    public PatchLogReporter(Context context) {
        super(context);
    }

    @Override
    public void onIntent(Intent intent) {
        super.onIntent(intent);
    }

    @Override
    public void onCode(File file, int errorCode) {
        super.onCode(file, errorCode);
        // The error code is sent as its decimal string, so -3 is reported as "-3".
        ConfigCache.report(StringHelper.decodeString(""), StringHelper.decodeString(""), String.valueOf(errorCode));
    }

    @Override
    public void onInfo(File file, SharePatchInfo sinfo, String message) {
        super.onInfo(file, sinfo, message);
        ConfigCache.report(StringHelper.decodeString(""), StringHelper.decodeString(""), message);
    }

    @Override
    public void onFileCode(File file, File file1, String fullName, int errorCode) {
        super.onFileCode(file, file1, fullName, errorCode);
        ConfigCache.report(StringHelper.decodeString(""), StringHelper.decodeString(""), String.valueOf(errorCode));
    }

    @Override
    public void onText(File file, String tag, String message) {
        super.onText(file, tag, message);
        // Tag and message are joined around a fixed separator string into one result value.
        ConfigCache.report(StringHelper.decodeString(""), StringHelper.decodeString(""), tag + StringHelper.decodeString("") + message);
    }

    @Override
    public void onThrowable(File file, Throwable t) {
        super.onThrowable(file, t);
        // A throwable with no message yields null, and ConfigCache.report then leaves the result
        // key out of the bundle.
        ConfigCache.report(StringHelper.decodeString(""), StringHelper.decodeString(""), t.getMessage());
    }

    @Override
    public void onFilesError(File file, List<File> files, Throwable t) {
        super.onFilesError(file, files, t);
        ConfigCache.report(StringHelper.decodeString(""), StringHelper.decodeString(""), t.getMessage());
    }

    @Override
    public void onDone(File file, boolean origin, long errorCode) {
        super.onDone(file, origin, errorCode);
        // getPatchMeta can return null when the meta cannot be read; the report then carries null
        // as its second value, which ConfigCache.report skips.
        Properties p = PatchUtil.getPatchMeta(file);
        ConfigCache.report(origin ? StringHelper.decodeString("") : StringHelper.decodeString(""), p != null ? p.toString() : null);
        if (origin) {
            // The boolean returned by delete is ignored, so a failed delete goes unreported.
            file.delete();
        }
        // This runs whether or not origin is true; scheduleKill only starts the delayed kill when
        // restart is enabled in PatchConfig.
        PatchUtil.scheduleKill();
    }
}
