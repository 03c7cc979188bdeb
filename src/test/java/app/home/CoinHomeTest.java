/*
 * Checks the coin-earning home in four ways. Its activities must fail while creating, inside
 * SecureActivity.onCreate. A tab switcher fed by TabFragmentFactory must build the sign-in page
 * and reject the channel tabs. The tab chosen through HomeChannel must stay pending in
 * ChannelManager until cleared. The lucky carousel must settle on its target cell. setUp
 * initialises AppInfo and the Router on the Robolectric application before each test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.ChannelManager;
import app.coin.sign.ui.SignTaskFragment;
import app.core.app.ui.ActionKeys;
import app.device.AppInfo;
import app.home2.HomeChannel;
import app.module.base.base.common.Router;
import app.ui.tabs.FragmentTabSwitcher;

/** The coin home and its pop-ups: where they stop, its tabs through the factory, the lucky carousel. */
@RunWith(RobolectricTestRunner.class)
public class CoinHomeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        Router.init(app);
    }

    /**
     * Expects setup to throw a RuntimeException, then walks the whole cause chain and every stack
     * frame of each cause, looking for SecureActivity.onCreate. Any other failure point returns
     * false, so the assertion checks where creation stopped, not merely that it stopped.
     */
    private static boolean stopsAtSplashLookup(Class<? extends Activity> type) {
        RuntimeException e = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(type).setup());
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement s : t.getStackTrace()) {
                if (s.getClassName().equals("app.secure.SecureActivity") && s.getMethodName().equals("onCreate")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void coinHomeAndPopUpsStopAtTheSplashChannelLookup() {
        assertTrue(stopsAtSplashLookup(HomeActivity2.class));
        assertTrue(stopsAtSplashLookup(CenterDialogActivity.class));
        assertTrue(stopsAtSplashLookup(TopDialogActivity.class));
    }

    @Test
    public void tabsComeFromTheFactoryAndTheChannelTabsStopAtTheirLookup() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.custom);
        activity.setContentView(container);
        FragmentTabSwitcher switcher = new FragmentTabSwitcher(activity, android.R.id.custom, 4);
        switcher.setFragmentFactory(TabFragmentFactory.INSTANCE);

        // tabs 1-3 are the make-money, idiom and mine channels' pages: their router paths are hidden
        assertThrows(HandlerException.class, () -> switcher.onTabSelected(1));
        // The failed lookup leaves the switcher untouched: -1 means no tab has been selected yet.
        assertEquals(-1, switcher.currentIndex);
        // Tab 0 may still throw after its fragment is committed, so the exception is swallowed and
        // the switcher's state is checked afterwards.
        try {
            switcher.onTabSelected(0);
        } catch (HandlerException stop) {
            // the sign-in page loads its task info through the home channel, whose path is hidden too
        }
        assertEquals(0, switcher.currentIndex);
        assertTrue(switcher.getCurrentFragment() instanceof SignTaskFragment);
    }

    @Test
    public void theTabHomeChannelSelectsIsPendingUntilCleared() {
        // -1 is the no-pending value. selectHomeTab records the index on the tab channel, and
        // clearPendingTab puts -1 back.
        assertEquals(-1, ChannelManager.getTabChannel().getPendingTab());
        new HomeChannel().selectHomeTab(2);
        assertEquals(2, ChannelManager.getTabChannel().getPendingTab());
        ChannelManager.getTabChannel().clearPendingTab();
        assertEquals(-1, ChannelManager.getTabChannel().getPendingTab());
    }

    @Test
    public void theCarouselFocusesTheCellItStepsToAndStopsAtTheTarget() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarouselView carousel = new CarouselView(activity, null);
        activity.setContentView(carousel); // its steps are posted to the view, which runs them once attached
        // A one-element array lets the anonymous listener write the focused index back where the
        // test can read it.
        int[] focused = {-1};
        carousel.setOnItemListener(new CarouselView.OnItemListener() {
            @Override
            public void onItemFocused(int index) {
                focused[0] = index;
            }

            @Override
            public void onClick() {
            }
        });
        // 3 is the target index. slowDown is called right after starting, so the cycle decelerates
        // towards that cell.
        carousel.startCycling(3);
        carousel.slowDown();
        // The steps run on real delays, so each round sleeps 10 ms and then drains the main
        // looper. There are at most 300 rounds (about 3 s), and the loop ends as soon as any focus
        // is reported.
        for (int i = 0; i < 300 && focused[0] == -1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, focused[0]);
        assertEquals(3, carousel.currentIndex);
        // Frames are compared by the resource id their backgrounds were created from: the target
        // (fourth) cell carries calendarAdded, the third cell instance.
        assertEquals(ActionKeys.calendarAdded, frameOf(carousel.fourthItem));
        assertEquals(ActionKeys.instance, frameOf(carousel.thirdItem));
    }

    /**
     * Robolectric records which resource id a drawable was inflated from, so this names the focus
     * frame shown on the cell.
     */
    private static int frameOf(TextItemView cell) {
        return shadowOf(cell.focusFrame.getBackground()).getCreatedFromResId();
    }
}
