/*
 * Gives the parent directories of the app's external and internal files folders, and whether
 * shared external storage is mounted.
 */
package app.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app's own storage lies, for the free-space checks of downloads. */
public class FileUtils {

    public static String getExternalStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and then the
        // result is null instead of a path.
        return dir == null ? null : dir.getParent();
    }

    public static String getInternalStoragePath(Context context) {
        return context.getFilesDir().getParent();
    }

    public static boolean isExternalStorageWritable(Context context) {
        // The context is not used; a read-only mount is not MEDIA_MOUNTED, so it reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
