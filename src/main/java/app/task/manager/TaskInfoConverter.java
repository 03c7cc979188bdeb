/*
 * Serves as the callback for the home channel's task-info load. It converts the received entity's
 * items into task entries and stores them in TaskManager.
 */
package app.task.manager;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;

import java.util.ArrayList;
import java.util.List;

import app.coin.model.TaskEntry;
import app.coin.model.TaskMapper;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * 任务信息转化器
 */
public final class TaskInfoConverter extends Lambda implements Function1 {
    public static final TaskInfoConverter INSTANCE = new TaskInfoConverter();

    public TaskInfoConverter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the argument, so a value that is not a TaskInfoEntity throws ClassCastException.
        // It always returns Unit.
        invoke((TaskInfoEntity) o);
        return Unit.INSTANCE;
    }

    public final void invoke(TaskInfoEntity entity) {
        ArrayList<TaskInfoItemBean> taskInfo;
        List<TaskEntry> list;
        // A null entity or a null item list stores null, so TaskManager.refresh will request the
        // data again.
        if (entity != null && (taskInfo = entity.getTaskInfo()) != null) {
            list = TaskMapper.toTaskEntries(taskInfo);
        } else {
            list = null;
        }
        TaskManager.setTasks(list);
    }
}
