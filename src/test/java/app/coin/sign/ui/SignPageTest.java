/*
 * Tests SignTaskFragment against a local promotion server. setUp points ApiClient at the server
 * and hosts the fragment in a Robolectric FragmentActivity, with commitNow expected to throw. The
 * tests then drive the page's views directly through applyTaskInfo, applyWithdrawStatus, the sign
 * relay and the click callback. They feed these with data fetched through Retrofit. The server's
 * signDays, coins and lastSignDay fields are set before each fetch, because each answer reads them
 * at that moment.
 */
package app.coin.sign.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.TaskInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.coin.channel.CoinChannelImpl;
import app.coin.model.TaskMapper;
import app.coin.model.WithdrawState;
import app.coin.popup.TaskProgressHelper;
import app.coin.signtask.RelationTaskApi;
import app.core.main.storage.StorageHelper;
import app.device.AppInfo;
import app.home.promotion.PromotionApi;
import app.logging.ApiClient;
import retrofit2.Retrofit;
import server.PromotionServer;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignPageTest {
    private StandInServer server;
    private final PromotionServer promotion = new PromotionServer();
    private Retrofit retrofit;
    private SignTaskFragment page;

    @Before
    public void setUp() throws Exception {
        AppInfo.init(RuntimeEnvironment.getApplication(), null);
        StorageHelper.instance.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        promotion.register(server);
        ApiClient.lock.getInstance().setBaseUrl(server.baseUrl());
        retrofit = ApiClient.lock.getInstance().getRetrofit();
        // setup() moves the activity through create, start and resume, so the fragment is added to
        // a resumed host.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new SignTaskFragment();
        try {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            fail("the page loads its task info through IHomeChannel, looked up under a hidden path");
        } catch (RuntimeException expected) {
            // the view is built; the load stops at the router lookup
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the service on each call, and the answer reflects the promotion fields as they are at
     * the request.
     */
    private TaskInfoEntity home() throws Exception {
        return retrofit.create(PromotionApi.class).fetchHomePromotion(new ArrayMap<>()).execute().body().getData();
    }

    private SignRelationTaskBean sign() throws Exception {
        return retrofit.create(RelationTaskApi.class).postRelationTask(new ArrayMap<>()).execute().body().getData();
    }

    /**
     * Every sign-days assertion reads this title view as text.
     */
    private String title() {
        return ((TextView) page.findView(DownloadNotifier.signTitle)).getText().toString();
    }

    @Test
    public void showsTheSignDaysAndTheWithdrawLadderFromTheServer() throws Exception {
        promotion.signDays = 3;
        // Task names are hidden (all equal): an open task reads as the first kind, so only a task
        // signed today reaches the sign-days branch.
        page.applyTaskInfo(home());
        assertEquals("0", title());
        // Integer division of epoch milliseconds by 86,400,000 gives today's day number in UTC,
        // which marks today as already signed.
        promotion.lastSignDay = System.currentTimeMillis() / 86_400_000L;
        page.applyTaskInfo(home());
        // signDays is still 3, yet the title changed from "0", so the title depends on lastSignDay
        // as well.
        assertEquals("3", title());
        page.applyWithdrawStatus(retrofit.create(app.promotion.task.PromotionApi.class).relationStatus(new ArrayMap<>()).execute().body().getData());
        // The relation-status answer produces one row in the withdraw ladder adapter.
        assertEquals(1, page.adapter.getItemCount());
    }

    @Test
    public void signingPostsTheRelationTaskAndAddsItsCoins() throws Exception {
        CoinChannelImpl channel = new CoinChannelImpl();
        // The channel's request is signed through IMineChannel (hidden path): the post stops there.
        assertThrows(RuntimeException.class, () -> channel.submitSignRelation("", 1.5, "rit", null));
        promotion.signDays = 1;
        promotion.coins = 500;
        // Seeds the shared title with the pre-sign coins, so the later "700" must come from
        // setCoinStatus.
        WithdrawState.instance.setTitle("500");
        // Signing on the server moves signDays from 1 to 2 and coins from 500 to 700, a reward of
        // 200.
        SignRelationTaskBean signed = sign();
        new SignTaskResultRelay(page).invoke(signed);
        // The first incent content's value updates WithdrawState's title to "700".
        channel.setCoinStatus(signed.getPromotion().getIncentContents().get(0).getValue());

        assertEquals("2", title());
        assertEquals(700, promotion.coins);
        assertEquals("700", WithdrawState.instance.getTitle());
        // showReward is called statically with the fragment first and a null second argument; it
        // must show the reward layout and write "700" into it.
        SignTaskFragment.showReward(page, null, (TextView) page.findView(DownloadNotifier.rewardTextId), (androidx.constraintlayout.widget.ConstraintLayout) page.findView(DownloadNotifier.rewardLayoutId));
        assertEquals(View.VISIBLE, page.findView(DownloadNotifier.rewardLayoutId).getVisibility());
        assertEquals("700", ((TextView) page.findView(DownloadNotifier.rewardTextId)).getText().toString());
    }

    @Test
    public void theSignRewardPathStopsBeforeTheAd() {
        // Tapping sign asks IMineChannel whether the user is logged in (hidden path), before any ad.
        assertThrows(RuntimeException.class, () -> page.findView(DownloadNotifier.signLayout).performClick());
        // A sign result for a new day moves the days on, then reports its coins to the coin channel (hidden path).
        kotlin.jvm.internal.Ref.IntRef slot = new kotlin.jvm.internal.Ref.IntRef();
        slot.element = 4;
        // The title must read "4" even though invoke throws, so the days are written from the slot
        // before the call that throws.
        assertThrows(RuntimeException.class, () -> new SignRelationClickCallback(page, slot).invoke(null));
        assertEquals("4", title());
        // getMaxClickCount reads back the same 4 the slot carried.
        assertEquals(4, SignTaskFragment.getMaxClickCount(page));
    }

    @Test
    public void theCarouselWaitsUntilTodayIsSigned() throws Exception {
        promotion.signDays = 2;
        // Before today is signed, building the state leaves TaskProgressHelper in state 1.
        TaskMapper.buildWithdrawState(home());
        assertEquals(1, TaskProgressHelper.instance.getState());
        sign();
        TaskMapper.buildWithdrawState(home());
        // After sign(), the next fetch reports today as signed and the state drops to 0.
        assertEquals(0, TaskProgressHelper.instance.getState());
    }
}
