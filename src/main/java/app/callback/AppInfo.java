/*
 * Declares a contract for supplying an app id and an app version as strings.
 */
package app.callback;

public interface AppInfo {
    String getAppId();

    String getAppVersion();
}
