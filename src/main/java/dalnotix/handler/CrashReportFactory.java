package dalnotix.handler;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache2.ParcelableCache;

/** Makes the cache of a new crash: a fresh directory under the crash root, its cause kept. */
public final class CrashReportFactory {
    private static final AtomicInteger sequence = new AtomicInteger();

    public static ParcelableCache create(Context context, Throwable error) {
        File dir = new File(CacheDirs.getRootDir(context), System.currentTimeMillis() + "_" + sequence.incrementAndGet());
        return new ParcelableCache(dir, new File(dir, "crash.cache"), error);
    }
}
