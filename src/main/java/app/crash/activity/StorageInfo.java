/*
 * Adds the free and total space of the internal data partition and of external storage to each
 * crash report as formatted strings. Each size is read with StatFs as block count times block
 * size. formatSize scales the byte count to a short string. The external values are null unless
 * the external storage state equals a decoded expected state.
 */
package app.crash.activity;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.autostart.StringHelper;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;

import java.io.File;

public class StorageInfo extends CrashHandler {

    public static String getExternalTotalSize(){
        if (isExternalStorageMounted()){
            File sdDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdDir.getPath());
            // The long getters exist from API 18 (JELLY_BEAN_MR2) onward, and older releases fall
            // back to the int versions. The product of count and size is computed in long either
            // way.
            long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                    ? sf.getBlockSizeLong() :sf.getBlockSize();
            long blockCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                    ? sf.getBlockCountLong() :sf.getBlockCount();
            return formatSize(blockCount * blockSize);
        }
        // Returning null lets onCrash store an empty value without touching a StatFs path that may
        // not be readable.
        return null;
    }

    public static String getExternalAvailableSize(){
        if (isExternalStorageMounted()){
            File sdDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdDir.getPath());
            long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                    ? sf.getBlockSizeLong() :sf.getBlockSize();
            long availCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                    ? sf.getAvailableBlocksLong() :sf.getAvailableBlocks();
            return formatSize(availCount * blockSize);
        }
        return null;
    }

    public static String getDataTotalSize(){
        File root = Environment.getDataDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? sf.getBlockSizeLong() :sf.getBlockSize();
        long blockCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? sf.getBlockCountLong() :sf.getBlockCount();
        return formatSize(blockCount * blockSize);
    }

    /**
     * Divides by 1024 at most twice with integer division, adding a first suffix after one
     * division and a second after two. For example, 1000 gives "1000", 3,500,000 gives 3417 and
     * then 3 with the second suffix, and 64 GiB stays at 65536 with the second suffix because
     * there is no larger unit.
     */
    public static String formatSize(long size){
        String suffix = null;
        if (size >= 1024){
            suffix = StringHelper.decodeString("");
            size /= 1024;
            if (size >= 1024){
                suffix = StringHelper.decodeString("");
                size /= 1024;
            }
        }
        StringBuilder strBuf = new StringBuilder(Long.toString(size));
        if (suffix != null)strBuf.append(suffix);
        return strBuf.toString();
    }

    public static boolean isExternalStorageMounted(){
        // The constant is placed on the left of equals, so a null storage state would throw rather
        // than compare false.
        return Environment.getExternalStorageState().equals(StringHelper.decodeString(""));
    }

    public static String getDataAvailableSize(){
        File root = Environment.getDataDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? sf.getBlockSizeLong() :sf.getBlockSize();
        long availCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? sf.getAvailableBlocksLong() :sf.getAvailableBlocks();
        return formatSize(availCount * blockSize);
    }

    @Override
    public void onCrash(CrashContext crash, Thread t, Throwable e) {
        CrashContext.MemoryStore m = crash.getMemoryStore();

        // The four values go in as separate keys in the memory store. The two external values may
        // be null when storage is not mounted.
        m.putValue(StringHelper.decodeString(""), getDataAvailableSize());
        m.putValue(StringHelper.decodeString(""), getDataTotalSize());
        m.putValue(StringHelper.decodeString(""), getExternalAvailableSize());
        m.putValue(StringHelper.decodeString(""), getExternalTotalSize());
    }

}
