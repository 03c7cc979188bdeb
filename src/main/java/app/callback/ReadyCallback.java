/*
 * Adds a no-argument ready notification to the file-accepting callback contract.
 */
package app.callback;

public interface ReadyCallback<T> extends FileCallback {
    void onReady();
}
