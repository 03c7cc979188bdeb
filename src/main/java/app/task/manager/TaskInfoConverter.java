package app.task.manager;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;

import java.util.ArrayList;
import java.util.List;

import app.coin.model.TaskEntry;
import app.coin.model.TaskMapper;

import u797u795u799.u791u7a5_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u797u795u799_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u78fu78au799u78d_2;

/**
 * 任务信息转化器
 */
public final class TaskInfoConverter extends u797u795u799_2 implements u78fu78au799u78d_2 {
    public static final TaskInfoConverter INSTANCE = new TaskInfoConverter();

    public TaskInfoConverter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((TaskInfoEntity) o);
        return u791u7a5_2.ޙޱޑލޏޥޏޑ;
    }

    public final void invoke(TaskInfoEntity entity) {
        ArrayList<TaskInfoItemBean> taskInfo;
        List<TaskEntry> list;
        if (entity != null && (taskInfo = entity.getTaskInfo()) != null) {
            list = TaskMapper.toTaskEntries(taskInfo);
        } else {
            list = null;
        }
        TaskManager.setTasks(list);
    }
}
