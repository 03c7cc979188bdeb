/*
 * Tests the coin model against a local HTTP server. setUp initialises AppInfo and StorageHelper
 * and starts a StandInServer on a free port. It registers PromotionServer's routes on that server
 * and points ApiClient's shared Retrofit at it. Requests made through Retrofit interfaces
 * therefore answer from the promotion object's fields. The tests map those answers into
 * WithdrawState, task entries, progress rows and the withdraw history adapter. tearDown stops the
 * server and removes the test from EventBus.
 */
package app.coin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.loader.BaseApi;
import app.coin.res.IdsLayoutRes;
import app.core.main.storage.StorageHelper;
import app.core.module.main.withdraw.api.WithdrawApi;
import app.core.module.main.withdraw.api.WithdrawInfoLoader;
import app.device.AppInfo;
import app.home.promotion.PromotionApi;
import app.home.promotion.PromotionHomeProvider;
import app.logging.ApiClient;
import app.logging.callback.Callback2;
import app.scope.response.BaseResponse;
import app.ui.withdraw.WithdrawDetailAdapter;
import app.withdraw.status.ProgressEntity;
import app.withdraw.status.WithdrawMapper;
import server.PromotionServer;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CoinTest {
    private StandInServer server;
    private final PromotionServer promotion = new PromotionServer();
    /**
     * Collects every WithdrawState delivered while this test object is registered, in delivery
     * order.
     */
    private final List<WithdrawState> posted = new ArrayList<>();

    @Subscribe
    public void onUserDataUpdate(WithdrawState state) {
        posted.add(state);
    }

    @Before
    public void setUp() throws Exception {
        AppInfo.init(RuntimeEnvironment.getApplication(), null);
        StorageHelper.instance.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, so baseUrl() must be read after start and
        // handed to ApiClient before any service is created.
        server = StandInServer.start(0);
        promotion.register(server);
        ApiClient.lock.getInstance().setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Executes the call synchronously on the test thread and unwraps BaseResponse; a null body
     * throws NullPointerException here instead of returning null.
     */
    private static <T> T data(retrofit2.Call<BaseResponse<T>> call) throws Exception {
        return call.execute().body().getData();
    }

    /**
     * Returns a fresh empty map on each call, so no request sees parameters left by another.
     */
    private static ArrayMap<String, Object> noParams() {
        return new ArrayMap<>();
    }

    @Test
    public void homeTaskInfoFillsTheWithdrawStateAndPostsIt() throws Exception {
        // The request itself stops at its signature (IMineChannel under a hidden router path).
        assertThrows(RuntimeException.class, () -> new PromotionHomeProvider().execute(new Callback2<BaseResponse<TaskInfoEntity>>() {
            public void onResult(BaseResponse<TaskInfoEntity> r) {}
            public void onError(BaseResponse<TaskInfoEntity> r, int c, String m) {}
        }));
        // The promotion fields are read when the server answers, so they must be set before
        // fetchHomePromotion runs.
        promotion.coins = 500;
        promotion.signDays = 2;
        // Registered only after the provider call above, so the state built below is the only one
        // that can reach posted.
        EventBus.getDefault().register(this);
        TaskInfoEntity home = data(ApiClient.lock.getInstance().getRetrofit().create(PromotionApi.class).fetchHomePromotion(noParams()));
        WithdrawState state = TaskMapper.buildWithdrawState(home);

        // The title is the coin count as text: 500 coins read as "500".
        assertEquals("500", state.getTitle());
        // Written as 100 * 100, that is 10000.
        assertEquals(100 * 100, state.getMaxWithdraw());
        assertEquals(2, state.getMinWithdraw());
        assertEquals(90, state.getWithdrawBean().getLevel());
        // Compared through toPlainString, so the BigDecimal's scale counts: 0.050 would not match.
        assertEquals("0.05", state.getBalance().toPlainString());
        // buildWithdrawState posts exactly once, and the posted state equals the one it returned.
        assertEquals(Collections.singletonList(state), posted);
    }

    @Test
    public void taskEntriesPutNegativeWaitsLast() {
        // Task a waits -1 seconds and comes first in the input; task b waits 30 seconds.
        String json = "[{\"tasks\":[{\"taskName\":\"a\",\"status\":{\"start_hour\":\"8\",\"wait_seconds\":-1}},"
                + "{\"taskName\":\"b\",\"status\":{\"start_hour\":\"9\",\"wait_seconds\":30}}]}]";
        ArrayList<TaskInfoItemBean> items = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<TaskInfoItemBean>>() {}.getType());
        // Negative waits move behind the others, so the output order is b (30) then a (-1).
        List<TaskEntry> entries = TaskMapper.toTaskEntries(items);
        assertEquals(2, entries.size());
        assertEquals(30, entries.get(0).getWaitSeconds());
        assertEquals(-1, entries.get(1).getWaitSeconds());
    }

    @Test
    public void progressRowIsReachedWhenItsLevelWasWithdrawn() {
        // Two daily levels with ids 1 and 2, at levels 30 and 90.
        WithdrawStatus status = new Gson().fromJson("{\"rate\":1,\"withdrawInfo\":{\"daily\":[{\"desc\":\"\",\"level_id\":1,\"level\":30},{\"desc\":\"\",\"level_id\":2,\"level\":90}]}}", WithdrawStatus.class);
        // The withdrawn map is keyed by level id as a string and is read from the shared
        // WithdrawState.instance, not from status; only level 1 is marked.
        WithdrawState.instance.setWithdrawn(Collections.singletonMap("1", 1.0));
        List<ProgressEntity> rows = WithdrawMapper.toProgressList(status);
        assertTrue(rows.get(0).isReached());
        assertFalse(rows.get(1).isReached());
    }

    @Test
    public void withdrawHistoryShowsTimeAndAmountRowsOrNothing() throws Exception {
        WithdrawApi api = ApiClient.lock.getInstance().getRetrofit().create(WithdrawApi.class);
        // With nothing withdrawn, the server answers with an empty list rather than null.
        assertTrue(data(api.getInfo(noParams())).getList().isEmpty());

        promotion.coins = 1000;
        // Records one withdrawal of 250 at 86,400,000 ms, one day after the epoch; the row shows
        // it as "2.5", that is 250 / 100.
        promotion.withdraw(86_400_000L, 250);
        WithdrawDetailEntity entity = data(api.getInfo(noParams()));
        WithdrawDetailAdapter adapter = new WithdrawDetailAdapter();
        adapter.setList(entity.getList());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Creating and binding with view type 0 at position 0 exercises the single row without a
        // RecyclerView or a layout pass.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("2.5", ((TextView) holder.getView(IdsLayoutRes.amountText)).getText().toString());
        assertEquals(1, adapter.getItemCount());
        assertThrows(RuntimeException.class, () -> new WithdrawInfoLoader().execute(null));
    }
}
