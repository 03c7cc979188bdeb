/*
 * Records the heap's used and maximum sizes into the crash context as short text. On an
 * OutOfMemoryError it also writes a heap dump file, but only when the data partition has enough
 * free space. formatSize turns byte counts into a scaled number with a suffix, and
 * availableDataBytes reads the free space on the data directory. collectCrash combines the two to
 * decide whether a dump fits.
 */
package app.crash2.collector;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.autostart.StringHelper;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;

import java.io.File;
import java.io.IOException;

public class CoinTaskFragment extends CrashHandler {

    /**
     * Divides by 1024 at most twice, using integer division, so fractions are dropped. For
     * example, 5,000,000 becomes 4882 and then 4, and the second suffix is appended. 3 GiB stops
     * at 3072 with that same suffix. Values below 1024, including negatives, come out bare with no
     * suffix.
     */
    public static String formatSize(final long size) {
        String suffix = null;

        long fixedSize = size;
        if (fixedSize >= 1024) {
            suffix = StringHelper.decodeString("");
            fixedSize /= 1024;
            if (fixedSize >= 1024) {
                suffix = StringHelper.decodeString("");
                fixedSize /= 1024;
            }
        }
        final StringBuilder resultBuffer = new StringBuilder(Long.toString(fixedSize));
        if (suffix != null) {
            resultBuffer.append(suffix);
        }
        return resultBuffer.toString();
    }

    /**
     * Returns true only when value equals the decoded string. A null value gives false, because
     * equals is called on the decoded string and not on value.
     */
    public static boolean isDefaultValue(String value) {
        final boolean flag;
        if (StringHelper.decodeString("").equals(value)) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public static long availableDataBytes() {
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        final long addVar;
        // API 18 added the long-returning getters. On older levels the block size is widened to
        // long before multiplying, so the product cannot overflow int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            addVar = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();

        } else {
            addVar = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        }
        return addVar;
    }

    @Override
    public void collectCrash(final CrashContext context, final Thread thread, final Throwable throwable) {
        final Runtime runtime = Runtime.getRuntime();

        final long free = runtime.freeMemory();
        final long total = runtime.totalMemory();

        // Used heap is what the VM has allocated minus what is still free inside it. It does not
        // count memory the heap could still grow into, up to maxMemory.
        final long used = total - free;
        final long maxMemory = runtime.maxMemory();

        context.getMemoryStore().putValue(StringHelper.decodeString(""), formatSize(used));
        context.getMemoryStore().putValue(StringHelper.decodeString(""), formatSize(maxMemory));

        try {
            final long storageSpace = availableDataBytes();
            final long requestSpace = 100L * 1024L * 1024L; // 100M
            // Example: with 300 MB of free storage and 150 MB used, 300 > 250, so a dump is
            // allowed. With 200 MB free it is not.
            boolean needDump = storageSpace > (used + requestSpace);
            // heap dump only on OOM and only when storage has room beyond the used heap
            if (throwable instanceof java.lang.OutOfMemoryError && needDump) {
                // The file store supplies the target file. If that call or dumpHprofData throws
                // IOException, the filter setting below is skipped as well.
                final File dumpFile = context.getFileStore().putByFile(StringHelper.decodeString(""));
                Debug.dumpHprofData(dumpFile.getAbsolutePath());

                // Reached only after a successful dump, so the STACK filter is set only when a
                // dump file was written.
                context.setFilterStrategy(StringHelper.decodeString(""), CrashContext.FilterMode.STACK);
            }

        } catch (IOException ignore) {
            // ignore
        }
    }

}
