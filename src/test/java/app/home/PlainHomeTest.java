/*
 * Launches HomeActivity with an explicit intent and checks its TabBar: four tabs, the page each
 * tab shows, the selected and unselected icons, and the label colour. On the more page, cards
 * switch tabs while its rows throw HandlerException. setUp starts a local WeatherServer and points
 * TaskRunner at its base URL before any activity is built; tearDown stops the server.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.AppInfo;
import app.module.base.base.common.Router;
import app.tabs.DrawableIds;
import app.tabs.ResourceIds;
import app.tabs.ViewIds;
import app.ui.base.HomeFragment;
import app.ui.base.SunscreenFragment;
import app.ui.base.WeatherReportFragment;
import app.weather.sdk.content.core.data.TaskRunner;
import server.weather.WeatherServer;

/** The plain home as the launcher opens it: four tabs, each showing its page when tapped. */
@RunWith(RobolectricTestRunner.class)
public class PlainHomeTest {
    /**
     * Started fresh for every test, so each test's requests reach their own server.
     */
    private WeatherServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        Router.init(app);
        server = WeatherServer.start();
        TaskRunner.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each tab is a ViewGroup with the icon at child 0 and the label at child 1. The icon is
     * identified by the resource id its drawable was created from.
     */
    private static int iconOf(TabBar bar, int index) {
        ImageView icon = (ImageView) ((ViewGroup) bar.getChildAt(index)).getChildAt(0);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the first fragment in the tab container that is not hidden. Checking visibility
     * rather than presence tells which page is on screen. Returns null when every fragment there
     * is hidden.
     */
    private Fragment shown(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() == ViewIds.tabContainer) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tappingATabShowsItsPageAndMarksItSelected() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        TabBar bar = activity.findViewById(ViewIds.tabBar);
        assertEquals(4, bar.getChildCount());
        assertTrue(shown(activity) instanceof WeatherReportFragment);
        assertEquals(DrawableIds.tabHomeIconSelected, iconOf(bar, 0));

        // Tapping index 2 must swap the page, move the current item, flip both the new and the old
        // tab's icons, and recolour the new tab's label.
        bar.getChildAt(2).performClick();

        assertTrue(shown(activity) instanceof SunscreenFragment);
        assertEquals(2, bar.getCurrentItem());
        assertEquals(DrawableIds.tabWeatherIconSelected, iconOf(bar, 2));
        assertEquals(DrawableIds.tabHomeIcon, iconOf(bar, 0));
        TextView label = (TextView) ((ViewGroup) bar.getChildAt(2)).getChildAt(1);
        assertEquals(ContextCompat.getColor(activity, ResourceIds.footerRes), label.getCurrentTextColor());
    }

    @Test
    public void theMorePageCardsSwitchTabsAndItsRowsStopAtTheirHiddenRoutes() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        TabBar bar = activity.findViewById(ViewIds.tabBar);
        bar.getChildAt(3).performClick();
        HomeFragment more = (HomeFragment) shown(activity);

        // Card 1 switches to tab 1, whose fragment must be the very object the activity exposes as
        // its weather presenter.
        more.getListener().onCardClick(1);
        assertTrue(shown(activity) == activity.getWeatherPresenter());
        assertEquals(1, bar.getCurrentItem());

        // Each row of the more page throws at its router lookup, so nothing navigates.
        assertThrows(HandlerException.class, () -> more.getListener().onUserClick());
        assertThrows(HandlerException.class, () -> more.getListener().onPrivacyClick());
        assertThrows(HandlerException.class, () -> more.getListener().onAboutClick());
    }
}
