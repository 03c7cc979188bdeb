/*
 * Runs the ads channel, the splash and reward presenters, the splash loader and the privacy config
 * under Robolectric, checking which listener calls each ad flow makes when no ad comes. Recorder
 * logs those calls. setUp prepares AppInfo, storage and an activity before each test, and most
 * tests drain the main looper so that posted callbacks have run before the asserts.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ad.loader.SplashAdLoader;
import ads.reward.view.RewardAdPresenter;
import app.ads.AdManager;
import app.ads.PrivacyConfig;
import app.coin.bridge.TaskBridgeStub;
import app.core.app.ads.splash.SplashAdPresenter;
import app.core.main.storage.StorageHelper;
import app.device.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    // Notes which listener calls arrive.
    static final class Recorder extends TaskBridgeStub {
        /**
         * Keeps calls in arrival order, so a test can assert both which callbacks came and that
         * each came just once.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void reset() { calls.add("reset"); }
        @Override public void resume() { calls.add("resume"); }
        @Override public void resetWith(String s1, String s2) { calls.add("resetWith"); }
        @Override public void pause() { calls.add("pause"); }
        @Override public void dispose() { calls.add("dispose"); }
    }

    Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        StorageHelper.instance.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void registerOnConsentInitialisesGroMore() {
        new AdsChannelImpl().register(Activity.class);
        // register initialises the ad SDK as it runs; AdManager.initialized is the flag read back
        // here.
        assertTrue(AdManager.initialized);
    }

    @Test
    public void rewardAdWithNoAdReachesTheFailurePathAndPaysNothing() {
        AdsChannelImpl channel = new AdsChannelImpl();
        channel.register(Activity.class);
        Recorder listener = new Recorder();
        channel.showRewardAd(activity, listener);
        // Runs what was posted to the main looper, where the failure callback is delivered; before
        // this the listener's list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load resumes the caller and nothing else: no reset, pause or dispose, and the
        // reward ad is not ready afterwards.
        assertEquals(List.of("resume"), listener.calls);
        assertFalse(channel.isRewardAdReady());
    }

    @Test
    public void overlappingRewardAdRequestsEachGetOneAnswer() {
        AdsChannelImpl channel = new AdsChannelImpl();
        channel.register(Activity.class);
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        channel.showRewardAd(activity, first);
        // The second request starts while the first is still pending; each listener must still get
        // exactly one resume.
        channel.showRewardAd(activity, second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("resume"), first.calls);
        assertEquals(List.of("resume"), second.calls);
    }

    @Test
    public void splashWithNoAdTellsTheLauncherToGoOn() {
        AdManager.instance.initialize();
        Recorder listener = new Recorder();
        SplashAdPresenter presenter = new SplashAdPresenter();
        // Slot id and reward name are empty, so the load produces no ad.
        presenter.setActivity(activity).setContainer(new FrameLayout(activity)).setRewardName("").setSlotId("").setListener(listener);
        presenter.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The no-ad splash answers with reset alone, and the presenter is then not available.
        assertEquals(List.of("reset"), listener.calls);
        assertFalse(presenter.isAvailable());
    }

    @Test
    public void aSplashLoadThatTimesOutMayBeAskedForAgain() {
        SplashAdPresenter presenter = new SplashAdPresenter();
        List<String> events = new ArrayList<>();
        presenter.setActivity(activity).setContainer(new FrameLayout(activity)).setRewardName("").setSlotId("")
                .setListener(new TaskBridgeStub() {
                    @Override
                    public void reset() {
                        events.add("reset");
                    }
                });
        presenter.showAd();
        // Calls the load timeout callback directly rather than waiting for one.
        presenter.adLoader.loadCallback.onAdLoadTimeout(); // the SDK gives up on the load
        assertFalse(presenter.isRewardVerified()); // else every later showAd returns before loading
        assertEquals(List.of("reset"), events); // the splash goes on to the home
    }

    @Test
    public void aSplashLoaderReleasedBeforeTheConfigArrivesLoadsNothingWhenItDoes() throws Exception {
        Field loaded = GMMediationAdSdk.class.getDeclaredField("configLoaded");
        loaded.setAccessible(true);
        // The SDK's private static flag is cleared by reflection, so the loader must wait for the
        // config.
        loaded.set(null, false); // the SDK's config is not there yet
        SplashAdLoader loader = new SplashAdLoader(activity, false, null, null);
        loader.load("");
        // Released while the load is still waiting; when initialize brings the config, the
        // released loader must hold no splash ad.
        loader.release();
        GMMediationAdSdk.initialize(activity, null); // the config arrives
        assertNull(loader.getSplashAd());
    }

    @Test
    public void phoneStateMayBeUsedOnlyWhenThePermissionIsGranted() {
        // Without a granted permission the config reports that phone state may not be used.
        assertFalse(new PrivacyConfig().isCanUsePhoneState());
        // The permission's name is a hidden string, so the grant is of "".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        assertTrue(new PrivacyConfig().isCanUsePhoneState());
    }

    @Test
    public void adTypesMapToReportCodes() {
        RewardAdPresenter presenter = new SplashAdPresenter();
        // Each pair is an ad type and then its report code; types 2 and 6 share code 1.
        int[][] pairs = {{1, 4}, {2, 1}, {4, 5}, {6, 1}, {7, 0}, {8, 6}};
        for (int[] pair : pairs) {
            assertEquals(Integer.valueOf(pair[1]), presenter.mapAdType(pair[0]));
        }
        // Type 3 has no report code and maps to null.
        assertNull(presenter.mapAdType(3));
    }
}
