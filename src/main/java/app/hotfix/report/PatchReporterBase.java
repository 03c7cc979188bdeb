/*
 * Routes each Tinker patch-reporter event to an overridable hook with the app's name. The Tinker
 * callbacks are final, so a subclass can change the handling only through the hooks. Each hook's
 * default calls the matching DefaultPatchReporter method, so Tinker's own handling runs unless an
 * override leaves out the super call.
 */
package app.hotfix.report;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

/**
 * Tinker's patch reporter (DefaultPatchReporter) with the app's names for its events: each Tinker
 * event goes to the hook of the app's name, whose default is Tinker's own handling.
 */
public class PatchReporterBase extends DefaultPatchReporter {

    public PatchReporterBase(Context context) {
        super(context);
    }

    /**
     * Being final, this entry point always reaches onIntent; the same holds for each override
     * below and its hook.
     */
    @Override
    public final void onPatchServiceStart(Intent intent) {
        onIntent(intent);
    }

    @Override
    public final void onPatchPackageCheckFail(File patchFile, int errorCode) {
        onCode(patchFile, errorCode);
    }

    @Override
    public final void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {
        onInfo(patchFile, oldPatchInfo, patchFileVersion);
    }

    @Override
    public final void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        onFileCode(patchFile, extractTo, filename, fileType);
    }

    @Override
    public final void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {
        onText(patchFile, oldVersion, newVersion);
    }

    @Override
    public final void onPatchException(File patchFile, Throwable e) {
        onThrowable(patchFile, e);
    }

    /**
     * The dex list and the throwable reach onFilesError unchanged, so an override can inspect the
     * exact files that failed before deciding whether to call super.
     */
    @Override
    public final void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        onFilesError(patchFile, dexFiles, t);
    }

    @Override
    public final void onPatchResult(File patchFile, boolean success, long cost) {
        onDone(patchFile, success, cost);
    }

    /**
     * An override that does not call super replaces Tinker's default for that event entirely; this
     * applies to every hook below.
     */
    public void onIntent(Intent intent) {
        super.onPatchServiceStart(intent);
    }

    public void onCode(File patchFile, int errorCode) {
        super.onPatchPackageCheckFail(patchFile, errorCode);
    }

    public void onInfo(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {
        super.onPatchVersionCheckFail(patchFile, oldPatchInfo, patchFileVersion);
    }

    public void onFileCode(File patchFile, File extractTo, String filename, int fileType) {
        super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
    }

    public void onText(File patchFile, String oldVersion, String newVersion) {
        super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
    }

    public void onThrowable(File patchFile, Throwable e) {
        super.onPatchException(patchFile, e);
    }

    public void onFilesError(File patchFile, List<File> dexFiles, Throwable t) {
        super.onPatchDexOptFail(patchFile, dexFiles, t);
    }

    /**
     * Successful and failed results both arrive here, told apart only by success; cost is passed
     * on exactly as Tinker reported it.
     */
    public void onDone(File patchFile, boolean success, long cost) {
        super.onPatchResult(patchFile, success, cost);
    }
}
