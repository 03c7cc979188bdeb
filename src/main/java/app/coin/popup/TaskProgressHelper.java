/*
 * Holds a shared progress state and builds an array of four flags from a task-info tree.
 * getTaskFlags walks every task in every group and matches each task name against decoded strings.
 * It reports which matched tasks are still uncompleted, plus a done count for one task.
 */
package app.coin.popup;

import android.text.TextUtils;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;

import app.autostart.StringHelper;

public final class TaskProgressHelper {
    public static final TaskProgressHelper instance = new TaskProgressHelper();

    /**
     * The field is static, so PopupManager and every other caller read one shared value.
     */
    public static int state = 1;
    public final int getState(){
        return state;
    }
    public final void setState(int state){
        // Writes the static field through the instance, which changes it for all readers.
        this.state = state;
    };

    public final int[] getTaskFlags(TaskInfoEntity taskInfo) {
        int newTask = 0, signTask = 0, signProgress = 0,signDay = 0;

        {
            for (TaskInfoItemBean item : taskInfo.getTaskInfo()) {
                for(TasksItemBean itemTask:item.getTasks()){
                    // For each task the branches are exclusive, so the first name match wins. A
                    // later matching task sets the flags again and overwrites signDay.
                    if (TextUtils.equals(itemTask.getTaskName(), StringHelper.decodeString("")) && itemTask.getStatus().getCompleted() == 0) {
                        newTask = 1;
                    } else if (TextUtils.equals(itemTask.getTaskName(), StringHelper.decodeString("")) && itemTask.getStatus().getCompleted() == 0) {
                        signTask = 1;
                    }else if (TextUtils.equals(itemTask.getTaskName(), StringHelper.decodeString("")) ) {
                        signDay = itemTask.getStatus().getDone();
                        if(itemTask.getStatus().getCompleted() == 0){
                            signProgress = 1;
                        }
                    }
                }
            }
        }


        // The order is newTask, signTask, signProgress, signDay. For example, an uncompleted task
        // that matches the third branch with done 3 gives {0,0,1,3}.
        return new int[]{newTask, signTask, signProgress,signDay};
    }
}
