package app.task.manager;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

import app.analytics.ChannelManager;
import app.coin.model.TaskEntry;
import app.autostart.StringHelper;

import u797u795u799.u78fu791u79du795u7a5.u791u7a5_2;

/**
 * 任务管理器
 */
public final class TaskManager {
    public static List<TaskEntry> tasks;
    public static final TaskManager instance;

    static {
        StringHelper.decrypt("");
        instance = new TaskManager();
    }

    public static final void setTasks(List<TaskEntry> list) {
        tasks = list;
    }

    public final void refresh() {
        if (tasks != null) {
            return;
        }
        ChannelManager.getHomeChannel().requestTasks(TaskInfoConverter.INSTANCE);
    }

    public final boolean isInTimeSlot() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        List<TaskEntry> list = tasks;
        if (list == null) {
            return false;
        }
        for (TaskEntry task : list) {
            CharSequence timeData = (CharSequence) u791u7a5_2.ޙޱޑލޏޥޏޑ(task.getTaskName(),
                    new String[]{StringHelper.decrypt("")}, false, 0, 6, null).get(0);
            if (TextUtils.equals(timeData, String.valueOf(hour))) {
                return task.isDoubleFlag();
            }
        }
        return false;
    }
}
