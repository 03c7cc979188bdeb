/*
 * Tests the patch path built on Tinker. After AppContext.install wraps the application in an
 * ApplicationLike, a patch result sent to Tinker's patch reporter must delete the patch file and
 * log a report under the AppInfo tag. Separately, PatchUtil.isPatchValid must accept only an
 * existing file whose MD5 and legal flag match the PatchInfo.
 */
package app.patch.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.device.AppInfo;
import sdk.patch.base.AppContext;

@RunWith(RobolectricTestRunner.class)
public class PatchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes four fixed bytes into the app's files directory, so the file's MD5 is the same on
     * every run.
     */
    private File patchFile(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        return file;
    }

    @Test
    public void patchResultReachesPatchLogReporterAndIsReported() throws Exception {
        AppInfo.init(app, null);
        AppContext.installed = false;
        // the result the Tinker loader hands over when no patch is installed yet
        Intent loadResult = new Intent();
        ShareIntentUtil.setIntentReturnCode(loadResult, ShareConstants.ERROR_LOAD_PATCH_INFO_NOT_EXIST);
        // The empty anonymous body is needed because ApplicationLike is abstract;
        // TINKER_ENABLE_ALL enables every patch type.
        AppContext.install(new ApplicationLike(app, ShareConstants.TINKER_ENABLE_ALL, false, 0L, 0L, loadResult) {
        });
        File patch = patchFile("patch.apk");

        // The arguments true and 20L are the success flag and the cost in milliseconds that
        // onPatchResult takes.
        Tinker.with(app).getPatchReporter().onPatchResult(patch, true, 20L);

        assertFalse(patch.exists());
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppInfo")) {
            // One matching log line is enough, so the flag is OR-ed across all items.
            reported |= item.msg.startsWith("event 84030837");
        }
        assertTrue(reported);
    }

    @Test
    public void onlyALegalPatchOfTheExpectedVersionIsValid() throws Exception {
        File patch = patchFile("p.apk");
        String md5 = SharePatchFileUtil.getMD5(patch);
        assertTrue(PatchUtil.isPatchValid(patch, new PatchManager.PatchInfo(true, md5)));
        // Prefixing a digit changes the expected MD5, so this info is rejected, as are the illegal
        // flag, the absent file and a null info.
        assertFalse(PatchUtil.isPatchValid(patch, new PatchManager.PatchInfo(true, "0" + md5)));
        assertFalse(PatchUtil.isPatchValid(patch, new PatchManager.PatchInfo(false, md5)));
        assertFalse(PatchUtil.isPatchValid(new File(app.getFilesDir(), "missing.apk"), new PatchManager.PatchInfo(true, md5)));
        assertFalse(PatchUtil.isPatchValid(patch, null));
    }
}
