package app.crash.activity;

import app.autostart.StringHelper;

/** Tells the crash log files that MediaStatus copies into a report by their name prefix. */
public final class CrashLogCollector {

    public static boolean isCrashLogFile(String fileName) {
        // the prefix MediaStatus gives the copied log files
        return fileName != null && fileName.startsWith(StringHelper.decodeString(""));
    }
}
