/*
 * Provides the shared half of a download task manager: subclasses supply task storage, status
 * lookup and limits, while this class keeps the listener list and passes task events on to it.
 * Each notify method, and broadcastResult, loops over a synchronized snapshot from getListeners,
 * so a listener may register or unregister from inside a callback. broadcastResult maps a task ID
 * back to its file path through the page store that findPathByTaskId queries, and sends a
 * package-scoped broadcast before notifying listeners. cleanOldFiles prunes stale entries from the
 * directory that getStorageDirectory chooses by permission.
 */
package app.cache.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.device.AppInfo;
import app.autostart.StringHelper;
import platform.data.store.BroadcastHelper;
import androidx.core.content.ContextCompat;
import app.adid.client.StorageFiles;

public abstract class BaseCacheManager {
    /**
     * Guarded by this object's monitor in addListener, removeListener and getListeners; the notify
     * methods iterate a copy of it rather than the list itself.
     */
    public List<TaskListener> listeners = new ArrayList<>();

    public abstract boolean isAllowedType(int type);

    public abstract int getStorageType();

    public abstract long insertTask(Context context, String url,
                                    String title, String logo, boolean resume, boolean retry);

    public abstract void deleteTask(Context context, long taskId);

    public abstract int getTaskStatus(Context context, long taskId);

    public abstract int getMaxTasks();

    /**
     * 任务结构变化时回调
     */
    public final void notifyListenersById(long taskId) {
        // Iterates a copy, so a listener that removes itself during onTaskUpdated does not break
        // the loop with a ConcurrentModificationException.
        for (TaskListener l : getListeners()) l.onTaskUpdated(taskId);
    }

    /**
     * 任务状态变化时回调
     */
    public final void notifyListenersStatus(long taskId, int status) {
        for (TaskListener l : getListeners()) l.onStatusChanged(taskId, status);
    }

    /**
     * 任务进度变化时回调
     */
    public final void notifyListenersProgress(long taskId, long current, long total) {
        for (TaskListener l : getListeners()) l.onProgress(taskId, current, total);
    }

    /**
     * 任务完成时回调
     */
    public final void notifyListenersCompleted(long taskId) {
        for (TaskListener l : getListeners()) l.onCompleted(taskId);
    }

    /**
     * 任务失败时回调
     */
    public final void notifyListenersFailed(long taskId, String message) {
        for (TaskListener l : getListeners()) l.onFailed(taskId, message);
    }

    /**
     * 任务信息变化时回调
     */
    public final void notifyListenersMessage(long taskId, String message) {
        for (TaskListener l : getListeners()) l.onMessage(taskId, message);
    }

    /**
     * 任务被删除时回调
     */
    public final void notifyListenersDeleted(long taskId) {
        for (TaskListener l : getListeners()) l.onDeleted(taskId);
    }

    /**
     * 发送结果广播并通知监听器
     */
    public final void broadcastResult(long taskId, String path) {
        Context context = AppInfo.getContext();
        // 根据任务 ID 查询文件路径
        String file = findPathByTaskId(context, taskId);
        // The broadcast uses the path stored for the task, not the path argument. When no stored
        // path is found, the broadcast is skipped, but the listeners below still receive the
        // argument.
        if (!TextUtils.isEmpty(file)) {
            // The action is the file path with a suffix appended, so each file gets its own action
            // string.
            String action = withTempSuffix(file);
            Intent intent = new Intent(action);
            intent.putExtra(
                    StringHelper.decodeString(""),
                    file);
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        // 通知所有监听器
        for (TaskListener l : getListeners()) l.onResult(taskId, path);
    }

    /**
     * 注册监听器
     */
    public synchronized boolean addListener(TaskListener listener) {
        // Null is rejected with false. The same listener can be added twice because the list does
        // no duplicate check, and it is then called twice for each event.
        if (listener != null) return listeners.add(listener);
        return false;
    }

    /**
     * 移除监听器
     */
    public synchronized boolean removeListener(TaskListener listener) {
        // Removes only the first occurrence, so a listener added twice needs two calls.
        return listeners.remove(listener);
    }

    /**
     * 获取所有监听器
     */
    public final synchronized Collection<TaskListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * 删除旧文件
     */
    public boolean cleanOldFiles(Context context) {
        File dir = new File(getStorageDirectory(context));
        // A missing storage directory yields false; this method never creates it.
        if (!dir.isDirectory() || !dir.exists()) {
            return false;
        }
        // 无法列出文件时直接返回
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, which is also reported as false.
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file != null) {
                // The extension runs from the last dot and includes it. A name without a dot gives
                // -1, so it is never exempt from deletion.
                int separator = file.getName().lastIndexOf('.');
                // 跳过特定扩展名的文件
                if (separator > -1) {
                    String name = file.getName();
                    String sub = name.substring(separator);
                    String ext = StringHelper.decodeString("");
                    // Lowercasing the file's extension makes the comparison ignore the case of the
                    // file name.
                    if (sub.toLowerCase().equals(ext)) continue;
                }
                // 只删除超过一定时间的文件
                if (System.currentTimeMillis() - file.lastModified() > TimeUnit.DAYS.toMillis(15)) {
                    // A failed deletion is ignored and the loop continues, so true means the scan
                    // ran, not that every stale file was removed.
                    try {
                        StorageFiles.deleteTree(file);
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return true;
    }

    /**
     * 根据任务 ID 查找存储路径
     */
    public final synchronized String findPathByTaskId(Context context, long taskId) {
        // Scans every stored page in order, and the first page whose saved ID equals taskId wins.
        String prefix = StringHelper.decodeString("");
        // 先获取所有页面缓存文件路径
        List<String> pages = BroadcastHelper.queryPages(context, prefix,
                StringHelper.decodeString(""));
        if (pages != null) {
            for (String page : pages) {
                // 查找任务 ID 的文件路径
                long id = BroadcastHelper.getPageId(context, PageStore.buildKey(page),
                        StringHelper.decodeString(""), -1L);
                // A page with no saved ID reads as the default -1, so a taskId of -1 matches the
                // first such page.
                if (id == taskId) {
                    return page;
                }
            }
        }
        // Also reached when queryPages returns null.
        return null;
    }

    public static final String withTempSuffix(String str) {
        // Builds the broadcast action used by broadcastResult by appending a decoded suffix to the
        // path.
        return str + StringHelper.decodeString("");
    }

    /**
     * 获取文件存储目录
     */
    public String getStorageDirectory(Context context) {
        // With the permission granted, files go to a folder named after the package under the
        // public Downloads directory; otherwise they go to a subfolder of the app cache directory.
        // The result can change when the permission is granted or revoked.
        if (ContextCompat.checkSelfPermission(context,
                StringHelper.decodeString("")) == PackageManager.PERMISSION_GRANTED) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir = new File(dir, context.getPackageName());
            return dir.getAbsolutePath();
        } else {
            return new File(context.getCacheDir(),
                    StringHelper.decodeString("")).getAbsolutePath();
        }
    }
}
