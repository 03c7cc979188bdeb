package app.crash2;

/**
 * A crash module: one part of crash handling that the crash handler (dalnotix.handler.CrashHandler)
 * runs on every crash. It may decide how the crash goes on ({@link #handleUncaught}), adds what it
 * knows to the crash report ({@link #onCrash}, {@link #collectCrash}) and lets go of what it holds
 * once the report is written ({@link #finishCurrentActivity}).
 */
public abstract class CrashHandler {

    public enum HandleResult {
        CONTINUE, SKIP, EXIT
    }

    public HandleResult handleUncaught(Thread thread, Throwable throwable) {
        return HandleResult.CONTINUE;
    }

    public void onCrash(CrashContext context, Thread thread, Throwable throwable) {
    }

    public void collectCrash(CrashContext context, Thread thread, Throwable throwable) {
    }

    public void finishCurrentActivity() {
    }
}
