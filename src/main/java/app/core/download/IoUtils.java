/*
 * Closes a resource and swallows any exception its close throws.
 */
package app.core.download;

import java.io.Closeable;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        // Null is skipped, so a resource that was never opened can be passed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
