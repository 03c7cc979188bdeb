/*
 * Lets an optional interceptor veto further handling of an uncaught throwable and run cleanup
 * during collection. handleUncaught returns SKIP only when the interceptor exists and claims the
 * throwable; otherwise it returns CONTINUE.
 */
package app.crash2.collector;

import app.crash2.CrashContext;
import app.crash2.CrashHandler;
import app.crash2.CrashInterceptor;

public class InterceptingCrashHandler extends CrashHandler {

    /**
     * Public and mutable, and read on each call, so setting it to null turns off both interception
     * and cleanup.
     */
    public CrashInterceptor interceptor;

    @Override
    public HandleResult handleUncaught(final Thread thread, final Throwable throwable) {
        if (interceptor != null) {
            if (interceptor.intercept(thread, throwable)) {
                return HandleResult.SKIP;
            }
        }
        return HandleResult.CONTINUE;
    }

    @Override
    public void collectCrash(final CrashContext context, final Thread thread, final Throwable throwable) {
        if (interceptor != null) {
            interceptor.onCleanup();
        }
    }

}
