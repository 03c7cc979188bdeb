package app.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import app.autostart.StringHelper;

import java.io.File;

public class StorageManager2
{

    public static final int NEED_CHECK_THRESHOLD = 0x300000;
    public static final long STORAGE_RESERVED_SIZE = 0xa00000L;
    public static final long STORAGE_RESERVED_SIZE_CACHE = 0x6400000L;
    public static StorageManager2 instance;
    public final File cacheDir;
    public final File downloadCacheDir;
    public final Context appContext;
    public final File externalDir;
    public final File filesDir;
    public int usedBytes;

    public StorageManager2(Context context)
    {
        usedBytes = 0;
        appContext = context.getApplicationContext();
        cacheDir = context.getCacheDir();
        filesDir = appContext.getFilesDir();
        externalDir = Environment.getExternalStorageDirectory();
        downloadCacheDir = Environment.getDownloadCacheDirectory();
    }

    public final synchronized int addUsedBytes(long l)
    {
        usedBytes += l;
        return usedBytes;
    }

    public final synchronized void ensureFreeSpace(File file, long l, int i)
        throws HttpStatusException
    {
        if(0L == l)
            return;
        long l1 = getAvailableBytes(file);
        if(l1 < STORAGE_RESERVED_SIZE)
        {
            l1 = getAvailableBytes(file);
            if(l1 < STORAGE_RESERVED_SIZE && !file.equals(downloadCacheDir))
            {
                throw new HttpStatusException(198, StringHelper.decodeString("") + file + StringHelper.decodeString(""));
            }
        }
        if(file.equals(cacheDir))
        {
            l1 = getAvailableQuota(cacheDir);
            if(l1 < l)
                l1 = getAvailableQuota(cacheDir);
        }
        if(l1 < l)
        {
            throw new HttpStatusException(198, StringHelper.decodeString("") + file + StringHelper.decodeString(""));
        }
    }

    public final long getAvailableBytes(File file)
    {
        StatFs statfs = new StatFs(file.getPath());
        long l = statfs.getAvailableBlocks() - 4L;
        return statfs.getBlockSize() * l;
    }

    // Cache quota left after subtracting the sizes of the files in the directory.
    public final long getAvailableQuota(File file)
    {
        File afile[] = file.listFiles();
        long l = STORAGE_RESERVED_SIZE_CACHE;
        if(afile == null)
            return STORAGE_RESERVED_SIZE_CACHE;
        for(File file1 : afile)
            l -= file1.length();
        return l;
    }

    public static synchronized StorageManager2 getInstance(Context context)
    {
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
    public void checkSpace(int i, String s, long l)
        throws HttpStatusException
    {
        if(addUsedBytes(l) < NEED_CHECK_THRESHOLD)
            return;
        resolveAndCheckPath(i, s, l);
    }

    public void resolveAndCheckPath(int i, String s, long l)
        throws HttpStatusException
    {
        resetUsedBytes();
        if(s == null)
            throw new IllegalArgumentException(StringHelper.decodeString(""));
        File file = null;
        if(s.startsWith(externalDir.getPath()))
            file = externalDir;
        else
        if(s.startsWith(cacheDir.getPath()))
            file = cacheDir;
        else
        if(s.startsWith(downloadCacheDir.getPath()))
            file = downloadCacheDir;
        else
        if(s.startsWith(filesDir.getPath()))
            file = filesDir;
        if(file == externalDir)
        {
            if(!Environment.getExternalStorageState().equals(StringHelper.decodeString("")))
                throw new HttpStatusException(199, StringHelper.decodeString(""));
        } else
        if(file == null)
        {
            String s1 = FileUtils.getExternalStoragePath(appContext);
            if(s1 != null && s.startsWith(s1))
            {
                if(!FileUtils.isExternalStorageWritable(appContext))
                    throw new HttpStatusException(199, StringHelper.decodeString(""));
                file = new File(s1);
            } else
            {
                String s2 = FileUtils.getInternalStoragePath(appContext);
                if(null != s2 && s.startsWith(s2))
                    file = new File(s2);
            }
        }
        ensureFreeSpace(file, l, i);
    }


}
