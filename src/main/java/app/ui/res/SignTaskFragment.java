package app.ui.res;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ChannelManager;
import app.fragment.BaseFragment;
import app.task.manager.TaskInfoConverter;
import app.task.manager.TaskManager;

import kotlin.Unit;

/**
 * The make-money tab: the task entries of the home task info, listed by MakeMoneyAdapter.
 */
public final class SignTaskFragment extends BaseFragment {

    public final MakeMoneyAdapter adapter = new MakeMoneyAdapter();

    @Override
    public int getLayoutId() {
        return LayoutIds.headerLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView list = getRootView().findViewById(ViewIds.rewardViewId);
        list.setAdapter(adapter);
        if (TaskManager.tasks != null) {
            adapter.setList(TaskManager.tasks);
            return;
        }
        // Not loaded yet: load the home task info, then list its entries
        ChannelManager.getHomeChannel().loadTaskInfo(entity -> {
            TaskInfoConverter.INSTANCE.invoke(entity);
            adapter.setList(TaskManager.tasks);
            return Unit.INSTANCE;
        });
    }
}
