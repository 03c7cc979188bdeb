/*
 * During crash collection, looks for a directory under the app's external cache. If it exists, the
 * code calls a reflectively found static method with a decoded argument, then copies every file in
 * that directory into the crash context's file store. File names that lack a decoded prefix get it
 * prepended before storing. Reflection failures and per-file failures are swallowed separately, so
 * one bad file does not stop the rest.
 */
package app.crash2.collector;

import android.content.Context;

import app.autostart.StringHelper;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;

import java.io.File;
import java.lang.reflect.Method;

public class MediaStatus extends CrashHandler {

    public final Context context;

    public MediaStatus(Context context) {
        this.context = context;
    }

    /**
     * Finds a public static method that takes one String, by decoded class and method names. It
     * then invokes the method with null as the receiver, and any lookup or invocation failure is
     * dropped.
     */
    public final void invokeStaticMethod(final String param) {
        try {
            Method method = Class.forName(StringHelper.decodeString("")).getMethod(StringHelper.decodeString(""), String.class);
            method.setAccessible(true);
            method.invoke(null, param);

        } catch (Exception ignore) {
            // ignore
        }
    }

    @Override
    public void collectCrash(final CrashContext context, final Thread thread, final Throwable throwable) {
        // Here this.context is the Android context, which is distinct from the crash context
        // parameter of the same name used below.
        final File logDir = new File(this.context.getExternalCacheDir().getPath() + StringHelper.decodeString(""));

        if (logDir.exists()) {
            invokeStaticMethod(StringHelper.decodeString(""));
            final File[] logFiles = logDir.listFiles();
            if (logFiles != null) {
                // An empty directory stores nothing, and a null listing skips the loop entirely.
                for (final File logFile : logFiles) {
                    try {
                        String targetName = logFile.getName();
                        if (!targetName.startsWith(StringHelper.decodeString(""))) {
                            targetName = StringHelper.decodeString("") + targetName;
                        }
                        context.getFileStore().putByCopy(targetName, logFile);
                        // Reached only when the copy succeeds. It runs once per copied file, each
                        // time with the same key and the REPORT mode.
                        context.setFilterStrategy(StringHelper.decodeString(""), CrashContext.FilterMode.REPORT);
                    } catch (Throwable ignore) {
                        // ignore
                    }


                }
            }
        }
    }
}
