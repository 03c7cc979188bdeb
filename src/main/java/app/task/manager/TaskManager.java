/*
 * Keeps the task list in a static cache. refresh requests the list once from the home channel,
 * with TaskInfoConverter storing the result, and isInTimeSlot checks it against the current hour.
 */
package app.task.manager;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

import app.analytics.ChannelManager;
import app.coin.model.TaskEntry;
import app.autostart.StringHelper;

import kotlin.text.StringsKt;

/**
 * 任务管理器
 */
public final class TaskManager {
    public static List<TaskEntry> tasks;
    public static final TaskManager instance;

    static {
        StringHelper.decodeString("");
        instance = new TaskManager();
    }

    public static final void setTasks(List<TaskEntry> list) {
        tasks = list;
    }

    /**
     * Makes a request only while the cache is null, so a stored list is never reloaded, even when
     * it is empty.
     */
    public final void refresh() {
        if (tasks != null) {
            return;
        }
        ChannelManager.getHomeChannel().loadTaskInfo(TaskInfoConverter.INSTANCE);
    }

    public final boolean isInTimeSlot() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        List<TaskEntry> list = tasks;
        if (list == null) {
            return false;
        }
        for (TaskEntry task : list) {
            // Compares the first split segment with the unpadded hour, so at 9 a segment "9"
            // matches but "09" does not.
            CharSequence timeData = StringsKt.split(task.getStartHour(),
                    new String[]{StringHelper.decodeString("")}, false, 0).get(0);
            if (TextUtils.equals(timeData, String.valueOf(hour))) {
                return task.isDoubleFlag();
            }
        }
        return false;
    }
}
