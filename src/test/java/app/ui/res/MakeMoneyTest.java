/*
 * Checks how the make-money tab built by MakeMoneyChannel lists task entries. Task info is parsed
 * from JSON and passed to TaskInfoConverter. The channel's fragment is then attached to a fresh
 * activity, and its RecyclerView adapter is inspected. Without converted task info, attaching the
 * fragment throws. With it, laying out rows throws, so both tests assert those exceptions.
 * tearDown clears TaskManager's tasks so one test's state does not reach the next.
 */
package app.ui.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.TaskInfoEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.task.manager.TaskInfoConverter;
import app.task.manager.TaskManager;
import app.ui.res.channel.MakeMoneyChannel;

@RunWith(RobolectricTestRunner.class)
public class MakeMoneyTest {

    @After
    public void tearDown() {
        TaskManager.setTasks(null);
    }

    /**
     * Commits synchronously with commitNow, so the fragment's view exists as soon as this returns
     * and can be searched at once.
     */
    private static Fragment show(FragmentActivity activity) {
        Fragment fragment = new MakeMoneyChannel().getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void tabListsTheTaskEntriesOfTheHomeTaskInfo() {
        TaskInfoEntity home = new Gson().fromJson("{\"taskInfo\":[{\"tasks\":["
                + "{\"taskName\":\"a\",\"status\":{\"start_hour\":\"8\",\"wait_seconds\":-1}},"
                + "{\"taskName\":\"b\",\"status\":{\"start_hour\":\"9\",\"wait_seconds\":30}}]}]}", TaskInfoEntity.class);
        TaskInfoConverter.INSTANCE.invoke(home);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = show(activity).getView().findViewById(ViewIds.rewardViewId);
        MakeMoneyAdapter adapter = (MakeMoneyAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Both entries are counted, but the first item has start hour 9, which belongs to task b,
        // so the adapter's order is not the JSON order.
        assertEquals("9", adapter.getData().get(0).getStartHour());
        // Drawing a row sizes its image from the screen width: the window service's name is hidden
        assertThrows(NullPointerException.class, () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        });
    }

    @Test
    public void withoutTaskInfoTheTabStopsAtTheHiddenHomeChannelPath() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No task info is converted in this test, so attaching the fragment itself throws a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> show(activity));
    }
}
