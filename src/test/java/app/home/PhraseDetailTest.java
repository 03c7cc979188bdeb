/*
 * Exercises a phrase quiz round across three parts. The detail activity's answer handlers post a
 * PageRoute on the default EventBus, the feed fragment subscribes to that route, and HeartAnimator
 * restarts a button's pulse loop. The test object subscribes itself to collect the posted routes
 * and the SubscriberExceptionEvent reports, and tearDown unregisters it so no registration
 * outlives a test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.weldeza.pharse.bean.PhraseBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.stack.route.PageRoute;
import app.animation.heart.HeartAnimator;
import app.phrase.ui.PhraseChannel;
import app.phrase.ui.PhraseFragment;

@RunWith(RobolectricTestRunner.class)
public class PhraseDetailTest {
    /**
     * EventBus catches an exception thrown in a subscriber and posts a SubscriberExceptionEvent
     * instead of rethrowing it to the poster. Collecting these events is how a test sees a failure
     * inside another subscriber.
     */
    private final List<SubscriberExceptionEvent> stops = new ArrayList<>();

    private final List<PageRoute> routes = new ArrayList<>();

    @Subscribe
    public void onRoute(PageRoute route) {
        routes.add(route);
    }

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        stops.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void detailStopsAtTheSplashChannelAndItsRightAnswerPostsTheRoundToTheFeed() {
        // create throws, but the controller still holds the constructed activity. Its fields are
        // then set by hand to give it a phrase, a user and an index.
        ActivityController<PhraseDetailActivity> controller = Robolectric.buildActivity(PhraseDetailActivity.class);
        assertThrows(RuntimeException.class, controller::create); // SecureActivity: hidden splash-channel path
        PhraseDetailActivity detail = controller.get();
        detail.currentPhrase = new PhraseBean(Arrays.asList("a", "b", "c", "d"), Arrays.asList("x", "y"), 1, 1,
                Arrays.asList(2), 1);
        detail.nickName = "Ann";
        detail.picUrl = "pic";
        detail.currentIndex = 2;
        // Registering only now means the routes list holds nothing but what the answers post.
        EventBus.getDefault().register(this);

        // The second option is the right answer here. The round state becomes 1, and exactly one
        // route is posted, equal to one built from the fields above, so PageRoute must compare by
        // value.
        PhraseDetailActivity.onSecondOptionClick(detail, null);
        assertEquals(1, detail.roundState);
        assertEquals(Arrays.asList(new PageRoute(1, "Ann", "pic", 2)), routes);
        PhraseDetailActivity.onFirstOptionClick(detail, null); // the round is over: no second answer
        assertEquals(1, routes.size());
    }

    @Test
    public void feedTakesTheRoundResultAndStopsAtTheHiddenAdsChannelPath() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Cast so the fragment can be matched by identity against each event's causing subscriber.
        PhraseFragment feed = (PhraseFragment) new PhraseChannel().getFragment();
        // The feed's own request stops at its signature (hidden mine-channel path), after it registered
        assertThrows(RuntimeException.class, () ->
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow());
        // Registering after the failed commit means only the post below is observed.
        EventBus.getDefault().register(this);
        PageRoute route = new PageRoute(1, "Ann", "pic", 2);
        EventBus.getDefault().post(route);
        SubscriberExceptionEvent stop = null;
        // Keeps the last exception event caused by the feed and ignores failures from other
        // subscribers. If the feed never threw, stop stays null and the next line fails on it.
        for (SubscriberExceptionEvent event : stops) {
            if (event.causingSubscriber == feed) {
                stop = event;
            }
        }
        assertSame(route, stop.causingEvent);
        assertTrue(android.util.Log.getStackTraceString(stop.throwable).contains("getAdsChannel"));
        // The feed registered itself before its request failed and never unregistered, so the test
        // removes it to keep later posts from reaching it.
        EventBus.getDefault().unregister(feed);
    }

    @Test
    public void aNewRoundStopsTheOldPulseBeforeTheButtonPulsesAgain() {
        FrameLayout button = new FrameLayout(RuntimeEnvironment.getApplication());
        // Called through the Kotlin default-arguments bridge: the int is the mask of parameters
        // left at their defaults, and the trailing null is the bridge's marker argument.
        HeartAnimator.playHeartAnimLoop$default(button, 0L, null, 3, null);
        // getAnimators maps each view to its current animator. The first is held to check its
        // state after the restart.
        Animator first = (Animator) HeartAnimator.getAnimators().get(button);
        HeartAnimator.cancelAnimation(button);
        HeartAnimator.playHeartAnimLoop$default(button, 0L, null, 3, null);
        // Restarting must not leave the earlier animator running alongside the new one.
        assertFalse(first.isStarted());
        // Stops the second loop so no animator keeps running once the test ends.
        HeartAnimator.cancelAnimation(button);
    }
}
