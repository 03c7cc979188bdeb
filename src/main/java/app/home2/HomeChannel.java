/*
 * Implements the home channel routed at /home/IHomeChannel. It answers state queries from
 * SessionSettings, WithdrawState and StorageHelper, and hands dialogs to DialogLauncher and
 * CachePaths. loadTaskInfo fetches promotion task info through CacheProvider with
 * PromotionHomeProvider. It passes any returned data to TaskMapper.buildWithdrawState, then gives
 * the data or null to the caller. canShowHome and isEnabled both read the minimum withdraw value
 * from WithdrawState.
 */
package app.home2;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.home.IHomeChannel;

import app.activity.stack.ActivityStack;
import app.coin.sign.ui.SessionSettings;
import app.coin.sign.ui.StringIds;
import app.core.feature.home.dialog.CachePaths;
import app.tortalio.dialog.DialogLauncher;
import app.home.promotion.PromotionHomeProvider;
import app.core.main.storage.StorageHelper;
import app.autostart.StringHelper;
import app.device.util.ResourceToast;
import app.logging.callback.Callback2;
import app.cache.CacheProvider;
import app.coin.model.WithdrawState;
import app.coin.model.TaskMapper;
import app.autostart.ui.core.pop.PopType;
import app.scope.response.BaseResponse;
import app.home.HomeActivity2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Route(path = "/home/IHomeChannel")
public final class HomeChannel implements IHomeChannel {
    public HomeChannel() {
        StringHelper.decodeString("");
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isLoggedIn() {
        // Returns the inverse of the session time-key flag, so this is true only when getTimeKey()
        // is false.
        return SessionSettings.INSTANCE.getTimeKey() ^ true;
    }

    @Override
    public boolean isEnabled() {
        // True when the ad count exceeds the minimum withdraw by at least five. For example, 12
        // ads and a minimum of 7 give 5 and pass, while a minimum of 8 gives 4 and fails.
        return SessionSettings.INSTANCE.getAdCount() - WithdrawState.instance.getMinWithdraw() >= 5;
    }

    @Override
    public long getLastSyncTime() {
        // Reads the value written by setLastSyncTime under the same key, or 0 when nothing has
        // been stored.
        return StorageHelper.instance.getLong(StringHelper.decodeString(""), 0L);
    }

    @Override
    public boolean isTaskCompleted() {
        // True only when isTaskDone() reports false.
        return SessionSettings.INSTANCE.isTaskDone() ^ true;
    }

    @Override
    public boolean isRewardAvailable() {
        // True only when hasShownReward() reports false.
        return SessionSettings.INSTANCE.hasShownReward() ^ true;
    }

    @Override
    public Class<?> getHomeActivityClass() {
        return HomeActivity2.class;
    }

    @Override
    public void setLastSyncTime(long lastSyncInMinutes) {
        StorageHelper.instance.putLong(StringHelper.decodeString(""), lastSyncInMinutes);
    }

    @Override
    public void showHomeGuide(Context context, Function0<Unit> listener) {
        // Once the guide has been shown, no dialog opens and the listener is not invoked here.
        if (!SessionSettings.INSTANCE.isGuideShown()) {
            DialogLauncher.INSTANCE.show(context, listener);
        }
    }

    @Override
    public void showHomeDialog(Context context, PopType style, Function0<Unit> onShowCallback, Function2<? super Double, ? super String, Unit> onSubmitCallback, Function0<Unit> onBackCallback, Function0<Unit> onCloseCallback, boolean isR8) {
        // Forwards every argument unchanged.
        CachePaths.INSTANCE.showDialog(context, style, onShowCallback, onSubmitCallback, onBackCallback, onCloseCallback, isR8);
    }

    @Override
    public void loadTaskInfo(Function1<? super TaskInfoEntity, Unit> callback) {
        // With no top activity the method returns without loading, and the callback is never
        // invoked.
        Context context = ActivityStack.holder.get().getTopActivity();
        if (context != null) {
            CacheProvider.INSTANCE.openDatabase(context).load(new PromotionHomeProvider(), new Callback2<BaseResponse<TaskInfoEntity>>() {
                @Override
                public void onResult(BaseResponse<TaskInfoEntity> response) {
                    TaskInfoEntity data;
                    // Only non-null data reaches TaskMapper.buildWithdrawState, and that call
                    // finishes before the caller's callback runs.
                    if (response != null && (data = response.getData()) != null) {
                        TaskMapper.buildWithdrawState(data);
                    }
                    Function1<? super TaskInfoEntity, Unit> mediaStatus = callback;
                    if (mediaStatus != null) {
                        // The callback still receives null when the response or its data is null.
                        mediaStatus.invoke(response != null ? response.getData() : null);
                    }
                }

                @Override
                public void onError(BaseResponse<TaskInfoEntity> response, int i, String str) {
                    Function1<? super TaskInfoEntity, Unit> mediaStatus = callback;
                    if (mediaStatus != null) {
                        // Failures also pass null, so the callback sees the same value for an
                        // error as for an empty response.
                        mediaStatus.invoke(null);
                    }
                }
            });
        }
    }

    @Override
    public boolean canShowHome(Context context) {
        // A minimum of zero or below, for example 0, shows the limit toast and returns false. Any
        // positive value returns true.
        if (WithdrawState.instance.getMinWithdraw() <= 0) {
            ResourceToast.showResourceToast(context, StringIds.MIN_WITHDRAW_LIMIT, 0, 2, null);
            return false;
        }
        return true;
    }

    @Override
    public void selectHomeTab(int tab) {
        // Stores the tab index in the session settings without any range check here.
        SessionSettings.INSTANCE.setTabIndex(tab);
    }
}
