/*
 * Receives download task events, each keyed by the task's id: state and progress changes, outcomes
 * and the path of the result.
 */
package app.cache.download;

/** Listens to the download tasks of a BaseCacheManager. */
public interface TaskListener {

    void onTaskUpdated(long taskId);

    void onStatusChanged(long taskId, int status);

    void onProgress(long taskId, long current, long total);

    void onCompleted(long taskId);

    void onFailed(long taskId, String message);

    void onMessage(long taskId, String message);

    void onDeleted(long taskId);

    void onResult(long taskId, String path);
}
