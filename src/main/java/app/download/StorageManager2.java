/*
 * Guards downloads against running out of disk space. Callers report written bytes through
 * checkSpace, which accumulates them until at least 3 MiB have built up. It then resets the
 * counter, maps the target path to one of the known storage roots and tests free space there. The
 * test needs a 10 MiB reserve on the volume, and for the app cache directory also a 100 MiB quota
 * minus the files already in it. A shortfall raises HttpStatusException 198 and a failed
 * external-storage check raises 199, with one synchronized instance shared through getInstance.
 */
package app.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import app.autostart.StringHelper;

import java.io.File;

public class StorageManager2
{

    /**
     * 0x300000 is 3,145,728 bytes (3 MiB) of reported writes between real checks, 0xa00000 is a 10
     * MiB reserve on a volume, and 0x6400000 is a 100 MiB cap on the cache directory's contents.
     */
    public static final int NEED_CHECK_THRESHOLD = 0x300000;
    public static final long STORAGE_RESERVED_SIZE = 0xa00000L;
    public static final long STORAGE_RESERVED_SIZE_CACHE = 0x6400000L;
    public static StorageManager2 instance;
    public final File cacheDir;
    public final File downloadCacheDir;
    public final Context appContext;
    public final File externalDir;
    public final File filesDir;
    /**
     * Bytes reported since the last check, shared through synchronized methods. The compound
     * assignment in addUsedBytes narrows the long sum to int.
     */
    public int usedBytes;

    public StorageManager2(Context context)
    {
        usedBytes = 0;
        // Only the application context is kept because the instance is a static singleton that
        // outlives any caller.
        appContext = context.getApplicationContext();
        cacheDir = context.getCacheDir();
        filesDir = appContext.getFilesDir();
        externalDir = Environment.getExternalStorageDirectory();
        downloadCacheDir = Environment.getDownloadCacheDirectory();
    }

    public final synchronized int addUsedBytes(long bytes)
    {
        usedBytes += bytes;
        return usedBytes;
    }

    public final synchronized void ensureFreeSpace(File file, long bytes, int taskId)
        throws HttpStatusException
    {
        // A zero-byte request skips every check, including the reserve test.
        if(0L == bytes)
            return;
        long available = getAvailableBytes(file);
        // The reserve test is repeated once before failing. The download cache directory is exempt
        // from the reserve and only has to fit the request.
        if(available < STORAGE_RESERVED_SIZE)
        {
            available = getAvailableBytes(file);
            if(available < STORAGE_RESERVED_SIZE && !file.equals(downloadCacheDir))
            {
                throw new HttpStatusException(198, StringHelper.decodeString("") + file + StringHelper.decodeString(""));
            }
        }
        // For the cache directory the quota replaces the volume's free space. Example: cache files
        // totalling 60 MiB leave 40 MiB, so a 50 MiB request throws 198.
        if(file.equals(cacheDir))
        {
            available = getAvailableQuota(cacheDir);
            if(available < bytes)
                available = getAvailableQuota(cacheDir);
        }
        if(available < bytes)
        {
            throw new HttpStatusException(198, StringHelper.decodeString("") + file + StringHelper.decodeString(""));
        }
    }

    public final long getAvailableBytes(File file)
    {
        // Four blocks are held back as a margin before multiplying by block size. With 4096-byte
        // blocks and 1000 available, this reports 996 * 4096 = 4,079,616 bytes.
        StatFs statfs = new StatFs(file.getPath());
        long blocks = statfs.getAvailableBlocks() - 4L;
        return statfs.getBlockSize() * blocks;
    }

    // Cache quota left after subtracting the sizes of the files in the directory.
    public final long getAvailableQuota(File file)
    {
        // Only direct children are summed, so nested files are not counted, and the result goes
        // negative once the contents exceed the cap. A null listing, returned for a non-directory
        // or an I/O error, yields the full cap.
        File files[] = file.listFiles();
        long quota = STORAGE_RESERVED_SIZE_CACHE;
        if(files == null)
            return STORAGE_RESERVED_SIZE_CACHE;
        for(File child : files)
            quota -= child.length();
        return quota;
    }

    public static synchronized StorageManager2 getInstance(Context context)
    {
        // The context is used only on the first call; later calls return the existing instance
        // whatever context they pass.
        if(instance == null)
            instance = new StorageManager2(context);
        return instance;
    }

    public final synchronized void resetUsedBytes()
    {
        usedBytes = 0;
    }

    public File getCacheDir()
    {
        return cacheDir;
    }

    // Only checks the storage once enough bytes have been accumulated.
    public void checkSpace(int taskId, String path, long bytes)
        throws HttpStatusException
    {
        // Example: reports of 1 MiB each give totals of 1, 2 and then 3 MiB, and the third reaches
        // the threshold. The check then uses this call's byte count, not the accumulated total.
        if(addUsedBytes(bytes) < NEED_CHECK_THRESHOLD)
            return;
        resolveAndCheckPath(taskId, path, bytes);
    }

    public void resolveAndCheckPath(int taskId, String path, long bytes)
        throws HttpStatusException
    {
        // The counter is cleared before any test, so it restarts even when this method throws.
        resetUsedBytes();
        if(path == null)
            throw new IllegalArgumentException(StringHelper.decodeString(""));
        File file = null;
        // Prefixes are tried in this order and the first match wins, so a path under several roots
        // resolves to the earliest one.
        if(path.startsWith(externalDir.getPath()))
            file = externalDir;
        else
        if(path.startsWith(cacheDir.getPath()))
            file = cacheDir;
        else
        if(path.startsWith(downloadCacheDir.getPath()))
            file = downloadCacheDir;
        else
        if(path.startsWith(filesDir.getPath()))
            file = filesDir;
        if(file == externalDir)
        {
            // The storage state is compared with a string from decodeString, and any other state
            // raises 199.
            if(!Environment.getExternalStorageState().equals(StringHelper.decodeString("")))
                throw new HttpStatusException(199, StringHelper.decodeString(""));
        } else
        if(file == null)
        {
            // A path under none of the four roots is matched against the external and internal
            // paths that FileUtils reports, and writability is checked for the external one.
            String externalPath = FileUtils.getExternalStoragePath(appContext);
            if(externalPath != null && path.startsWith(externalPath))
            {
                if(!FileUtils.isExternalStorageWritable(appContext))
                    throw new HttpStatusException(199, StringHelper.decodeString(""));
                file = new File(externalPath);
            } else
            {
                String internalPath = FileUtils.getInternalStoragePath(appContext);
                if(null != internalPath && path.startsWith(internalPath))
                    file = new File(internalPath);
            }
        }
        ensureFreeSpace(file, bytes, taskId);
    }


}
