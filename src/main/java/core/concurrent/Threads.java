/*
 * One app-wide cached thread pool that creates threads on demand and reuses idle ones.
 */
package core.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Threads {

    /** The shared background executor. */
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();
}
