package app.stats;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The thread log batches are uploaded on. */
public final class BackgroundExecutor {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
