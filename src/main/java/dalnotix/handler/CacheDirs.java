package dalnotix.handler;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.cache2.ParcelableCache;
import app.util.StreamReader;

/**
 * Where crashes are kept: each crash's cache in a directory under the cache root, the reports
 * written at a crash in directories under the files root.
 */
public final class CacheDirs {

    public static File getRootDir(Context context) {
        File root = new File(context.getCacheDir(), "crash");
        root.mkdirs();
        return root;
    }

    public static File getFilesDirCreating(Context context, boolean create) {
        File dir = new File(context.getFilesDir(), "crash");
        if (create) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes crash caches older than the crash cache's expiry. */
    public static void deleteStaleDirs(Context context) {
        File[] dirs = getRootDir(context).listFiles();
        if (dirs == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - ParcelableCache.CacheUtils.max;
        for (File dir : dirs) {
            if (dir.lastModified() < oldest) {
                delete(dir);
            }
        }
    }

    /** Empties the app's cache directory, the crash caches with it. */
    public static void clearAllCaches(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        try {
            StreamReader.deleteRecursively(file);
        } catch (IOException ignored) {
        }
    }
}
