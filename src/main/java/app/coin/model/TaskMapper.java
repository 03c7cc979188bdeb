/*
 * Turns server task data into two views: a list of TaskEntry values for tasks whose names contain
 * a fixed text, and the shared WithdrawState figures. buildWithdrawState takes a panel value as
 * the balance text and looks up two tasks by fixed names across all task groups. From their status
 * it derives the limits, balance, threshold and progress, then updates TaskProgressHelper and
 * posts the state on the default EventBus. Both methods are static and keep no state of their own;
 * buildWithdrawState writes its results into WithdrawState's static fields.
 */
package app.coin.model;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import com.weldeza.bridge.coin.PanelsItemBean;
import com.weldeza.bridge.coin.StatusBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.autostart.StringHelper;
import app.coin.popup.TaskProgressHelper;



public final class TaskMapper {
    /**
     * Flattens the tasks of every group, keeping those whose name contains a fixed text (matched
     * case-sensitively) in group order and then task order, and copies each kept task's status
     * into a TaskEntry.
     */
    public static final List<TaskEntry> toTaskEntries(ArrayList<TaskInfoItemBean> items) {
        Intrinsics.checkNotNullParameter(items, StringHelper.decodeString(""));
        ArrayList matchingTasks = new ArrayList();
        for (TaskInfoItemBean item : items) {
            ArrayList matches = new ArrayList();
            for (Object task : item.getTasks()) {
                if (StringsKt.contains(((TasksItemBean) task).getTaskName(), StringHelper.decodeString(""), false)) {
                    matches.add(task);
                }
            }
            matchingTasks.addAll(matches);
            boolean added = !matches.isEmpty();
        }
        ArrayList entries = new ArrayList();
        for (Object element : matchingTasks) {
            TasksItemBean task = (TasksItemBean) element;
            entries.add(new TaskEntry(task.getStatus().getNow_time(), task.getStatus().getDouble_flag(), task.getStatus().getStart_hour(), task.getStatus().getWait_seconds(), task.getTaskName()));
        }
        // Lists of zero or one need no ordering. The sort is stable and false sorts before true,
        // so waits [-1, 5, -3, 0] become [5, 0, -1, -3].
        if (entries.size() > 1) {
            // entries with a negative getWaitSeconds() are moved to the end
            CollectionsKt.sortWith(entries, new Comparator() {
                @Override
                public final int compare(Object t1, Object t2) {
                    boolean secondNegative = false;
                    Boolean firstNegative = Boolean.valueOf(((TaskEntry) t1).getWaitSeconds() < 0);
                    if (((TaskEntry) t2).getWaitSeconds() < 0) {
                        secondNegative = true;
                    }
                    return ComparisonsKt.compareValues(firstNegative, Boolean.valueOf(secondNegative));
                }
            });
        }
        return entries;
    }

    public final static WithdrawState buildWithdrawState(TaskInfoEntity taskInfo) {
        Intrinsics.checkNotNullParameter(taskInfo, StringHelper.decodeString(""));
        // Only the first panel with type 1 counts; if there is none, value stays null and the
        // title keeps its previous text.
        PanelsItemBean found = null;
        for (Object it : taskInfo.getUserInfo().getPanels()) {
            if (((PanelsItemBean) it).getType() == 1) {
                found = (PanelsItemBean) it;
                break;
            }
        }
        String missingValue = null;
        PanelsItemBean panel = found;
        String value;
        if (panel != null) {
            value = panel.getValue();
        } else {
            value = missingValue;
        }
        WithdrawState.instance.setWithdrawed(taskInfo.getUserInfo().isWthdrawed());
        WithdrawState.instance.setTitle(value != null ? value : WithdrawState.instance.getTitle());
        Ref.ObjectRef<TasksItemBean> transform = new Ref.ObjectRef<>();
        Ref.ObjectRef initialVa = new Ref.ObjectRef<>();
        // Each slot keeps the first match in group order and is not searched again once set; a
        // group with no match leaves the slot null for a later group to fill.
        for (TaskInfoItemBean objects : taskInfo.getTaskInfo()) {
            if (transform.element == null) {
                TasksItemBean firstMatch = null;
                Iterator<TasksItemBean> tasks = objects.getTasks().iterator();
                while (tasks.hasNext()) {
                    TasksItemBean task = tasks.next();
                    if (Intrinsics.areEqual(task.getTaskName(), StringHelper.decodeString(""))) {
                        firstMatch = task;
                        break;
                    }
                }
                transform.element = firstMatch;
            }
            if (initialVa.element == null) {
                TasksItemBean firstMatch = null;
                Iterator<TasksItemBean> tasks = objects.getTasks().iterator();
                while (tasks.hasNext()) {
                    TasksItemBean task = tasks.next();
                    if (Intrinsics.areEqual(task.getTaskName(), StringHelper.decodeString(""))) {
                        firstMatch = task;
                        break;
                    }
                }
                initialVa.element = firstMatch;
            }
            if (transform.element != null) {
                Object pending = initialVa.element;
            }
        }
        TasksItemBean rateTask = transform.element;
        StatusBean rateStatus;
        Integer numRate;
        if (rateTask != null && (rateStatus = rateTask.getStatus()) != null) {
            numRate = rateStatus.getRate();
        } else {
            numRate = null;
        }
        // A rate of 100 gives a maximum of 10000; with no task, status or rate, the current
        // maximum is kept.
        WithdrawState.instance.setMaxWithdraw(numRate != null ? numRate * 100 : WithdrawState.instance.getMaxWithdraw());
        TasksItemBean countTask = (TasksItemBean) initialVa.element;
        StatusBean countStatus;
        Integer num;
        if (countTask != null && (countStatus = countTask.getStatus()) != null) {
            num = countStatus.getLeftCount();
        } else {
            num = null;
        }
        // leftCount becomes the minimum when present; otherwise the previous minimum stays.
        WithdrawState.instance.setMinWithdraw(num != null ? num : WithdrawState.instance.getMinWithdraw());
        // The balance is the title divided by the maximum, cut to two decimals: a title of "2500"
        // with a maximum of 10000 gives 0.25. A non-numeric title makes parseDouble throw, and a
        // maximum of 0 gives an infinite or NaN quotient that new BigDecimal rejects.
        double current = Double.parseDouble(WithdrawState.instance.getTitle());
        double con = current / WithdrawState.instance.getMaxWithdraw();
        WithdrawState.instance.setBalance(new BigDecimal(con).setScale(2, BigDecimal.ROUND_DOWN));
        Map<String, Object> map;
        TasksItemBean withdrawnTask = transform.element;
        StatusBean withdrawnStatus;
        WithdrawState target;
        if (withdrawnTask != null && (withdrawnStatus = withdrawnTask.getStatus()) != null) {
            target = WithdrawState.instance;
            map = withdrawnStatus.getWithdrawn();
        } else {
            map = null;
            target = WithdrawState.instance;
        }
        target.setWithdrawn(map);
        // Without a first daily entry the threshold stays at 100000.0, so autoWithdraw is false
        // below that balance and progress is 0 for any balance below 1000.
        double defaultThreshold = 100000.0;
        TasksItemBean next = transform.element;
        WithdrawBean dailyBean = null;
        double divisor = 0.0;
        if (next != null) {
            StatusBean status = next.getStatus();
            if (status != null) {
                WithdrawInfo withdrawInfo = status.getWithdrawInfo();
                if (withdrawInfo != null) {
                    ArrayList<WithdrawBean> daily = withdrawInfo.getDaily();
                    if (daily != null) {
                        // getOrNull returns null for an empty daily list instead of throwing.
                        dailyBean = CollectionsKt.getOrNull(daily, 0);
                    }
                }
            }
        }
        WithdrawState.instance.setWithdrawBean(dailyBean);
        double threshold = defaultThreshold;
        // The level is divided by 100, so a level of 30 gives a threshold of 0.3.
        if (dailyBean != null) {
            threshold = dailyBean.getLevel();
            divisor = 100.0;
            threshold /= divisor;
        }
        WithdrawState.instance.setAutoWithdraw(con >= threshold);
        // progress towards the threshold in percent, capped at 100
        int progress = (int) (con / threshold * 100);
        // A balance of 0.25 against a threshold of 0.3 gives 83.3, which truncates to 83; a
        // balance of 0.6 would give 200 and is capped here.
        if (progress > 100) {
            progress = 100;
        }

        WithdrawState.instance.setWithdrawCount(progress);
        // The lucky carousel waits while the first task is still open (PopupManager reads this state).
        TaskProgressHelper.instance.setState(TaskProgressHelper.instance.getTaskFlags(taskInfo)[0]);
        // Posted only after every field is written, so subscribers see a complete state; the same
        // singleton is then returned.
        EventBus.getDefault().post(WithdrawState.instance);
        return WithdrawState.instance;
    }
}
