/*
 * Simulates app process starts and crashes. Each start resets CrashHandler's static fields,
 * installs it through initAds and idles the main looper. A crash is passed straight to the default
 * uncaught exception handler. Tests then check what it left: the process marked killed, an upload
 * activity started, and one cache file that ParcelableCache reads back, plus a report file with
 * the same name. Later starts are checked for the delayed report service, for cache clearing after
 * repeated crashes, and for CrashCore storing caught errors.
 */
package dalnotix.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;

import java.io.File;
import java.time.Duration;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import app.cache2.CrashCore;
import app.cache2.ParcelableCache;
import app.init.CrashReporter;

/** Crash handling as the app sets it up: CrashReporter.instance.initAds installs it. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlingTest {
    private Application app;
    private Thread.UncaughtExceptionHandler systemHandler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The previous default handler is saved before install so tearDown can restore it;
        // otherwise later tests would keep the crash handler.
        systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        start();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(systemHandler);
        // Static state is cleared so the next test installs a handler afresh.
        CrashHandler.installed = false;
        CrashHandler.instance = null;
    }

    /** A start of the app's process: the crash handler is installed and its start-up work runs. */
    private void start() {
        // Resetting installed and instance lets initAds install a new handler, as in a new
        // process.
        CrashHandler.installed = false;
        CrashHandler.instance = null;
        CrashReporter.instance.initAds(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void crash(Throwable error) {
        // Passes the main looper's thread as the crashed thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), error);
    }

    /** The crash cache as the upload component reads it back from its file. */
    private static ParcelableCache readBack(File cacheDir) {
        Parcel parcel = Parcel.obtain();
        // The parcel carries only the absolute path of crash.cache in the given directory. It is
        // rewound to position 0 so CREATOR reads from its start.
        parcel.writeString(new File(cacheDir, "crash.cache").getAbsolutePath());
        parcel.setDataPosition(0);
        return ParcelableCache.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void uncaughtCrashIsStoredAndReportedAtTheNextStart() {
        crash(new IllegalStateException("boom"));

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent upload = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashUploadActivity.class.getName(), upload.getComponent().getClassName());
        File[] caches = CacheDirs.getRootDir(app).listFiles();
        assertEquals(1, caches.length);
        ParcelableCache stored = readBack(caches[0]);
        assertEquals("boom", stored.crashCause.getMessage());
        assertFalse(stored.memoryStore.textValues.isEmpty());
        File[] reports = CacheDirs.getFilesDirCreating(app, false).listFiles();
        assertEquals(1, reports.length);
        assertEquals(caches[0].getName(), reports[0].getName());

        start();
        // Right after the start, no service has started yet. The report service appears only after
        // 5 s of looper time.
        assertEquals(null, shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(CrashRecoveryService.class.getName(), report.getComponent().getClassName());
        // The service's data URI points at the report file written at crash time.
        assertEquals(Uri.fromFile(reports[0]), report.getData());
    }

    @Test
    public void rapidCrashesInARowClearTheCachesAtTheNextStart() throws Exception {
        File cached = new File(app.getCacheDir(), "cached.json");
        assertTrue(cached.createNewFile());
        crash(new IllegalStateException("first"));
        // One first crash plus RAPID_CRASH_LIMIT more, each after a start, leave PrefsHelper
        // disabled, while the cache file survives until the next start.
        for (int i = 0; i < PrefsHelper.RAPID_CRASH_LIMIT; i++) {
            start();
            crash(new IllegalStateException("again"));
        }
        assertFalse(PrefsHelper.isEnabled(app));
        assertTrue(cached.exists());

        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The start after the crash run deletes cached.json within 5 s of looper time and enables
        // PrefsHelper again.
        assertFalse(cached.exists());
        assertTrue(PrefsHelper.isEnabled(app));
    }

    @Test
    public void caughtThrowableReportedThroughCrashCoreIsStored() {
        // No process crash here: CrashCore stores a caught throwable in the same cache form, and
        // an activity is still started.
        CrashCore.report(new java.io.IOException("caught"));

        File[] caches = CacheDirs.getRootDir(app).listFiles();
        assertEquals(1, caches.length);
        ParcelableCache stored = readBack(caches[0]);
        assertNotNull(stored);
        assertEquals("caught", stored.crashCause.getMessage());
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
