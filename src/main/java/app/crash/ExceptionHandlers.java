package app.crash;

import android.util.Log;

import app.base.AppInfo;

/**
 * Wraps an uncaught-exception handler so that, where the crash config enables logging, each
 * uncaught exception is logged with its thread before the wrapped handler gets it.
 */
public final class ExceptionHandlers {

    public static Thread.UncaughtExceptionHandler wrapIfEnabled(final Thread.UncaughtExceptionHandler handler, AppInfo appInfo) {
        if (handler == null || !appInfo.isLogEnabled()) {
            return handler;
        }
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(ExceptionHandlers.class.getSimpleName(), "uncaught in " + thread, throwable);
                handler.uncaughtException(thread, throwable);
            }
        };
    }
}
