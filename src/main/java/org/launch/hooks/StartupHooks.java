package org.launch.hooks;

/** The start-up steps the coin home runs on each start: prepared, dispatched, completed, in order. */
public final class StartupHooks {
    public static final int NONE = 0, PREPARED = 1, DISPATCHED = 2, COMPLETED = 3;
    public static int phase = NONE;

    public static void prepare() {
        phase = PREPARED;
    }

    public static void dispatch() {
        if (phase == PREPARED) phase = DISPATCHED;
    }

    public static void complete() {
        if (phase == DISPATCHED) phase = COMPLETED;
    }
}
