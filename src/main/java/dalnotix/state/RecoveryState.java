/*
 * Names the current process for crash bookkeeping, builds per-kind keys, and writes byte arrays to
 * files.
 */
package dalnotix.state;

import android.app.Application;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** The crash handler's session: the process it runs in, the kind of each crash, file writes. */
public final class RecoveryState {

    public enum CrashKind {
        CAUGHT, OWN_PACKAGE, SCHEDULED
    }

    /** The name of the current process. */
    public static String sessionKey() {
        // From API 28 the platform gives the name directly; a null becomes an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            return name != null ? name : "";
        }
        // Older versions read /proc/self/cmdline, where the first NUL ends the name; only the
        // first 256 bytes are read.
        byte[] buffer = new byte[256];
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            int length = in.read(buffer);
            int end = 0;
            // An empty read returns -1, so the loop is skipped and the name is empty; for
            // "app:push\0" the loop stops with end at 8.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end);
        } catch (IOException e) {
            return "";
        }
    }

    public static String sessionKeyFor(String packageName, CrashKind kind) {
        // E.g. package "app" with OWN_PACKAGE gives "app:own_package".
        return packageName + ':' + kind.name().toLowerCase();
    }

    public static void writeBytes(byte[] bytes, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
