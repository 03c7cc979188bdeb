/*
 * Declares a hook that can claim an uncaught throwable and a separate cleanup step.
 */
package app.crash2;

public interface CrashInterceptor {
    void onCleanup();

    boolean intercept(Thread thread, Throwable th);
}
