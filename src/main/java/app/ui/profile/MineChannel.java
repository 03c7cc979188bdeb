package app.ui.profile;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.mine.bean.AccountInfo;

import org.account.sdk.core.store.AccountStore;

import java.security.NoSuchAlgorithmException;

import app.adid.client.SignatureBuilder;
import app.analytics.ChannelManager;
import app.cache.CacheProvider;
import app.core.feature.mine.account.ActionKeys;
import app.device.AppInfo;
import app.logging.callback.Callback2;
import app.promotion.task.AccountRequest;
import app.scope.response.BaseResponse;
import app.util.codec.DigestHex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The mine module as the router hands it out: the signed-in account, its info from the server
 * (/promotion/basic), the request signature, the profile tab (HomeActivity2's tab 3) and the reward claim.
 */
@Route(path = "/mine/IMineChannel")
public final class MineChannel implements IMineChannel {

    @Override
    public void init(Context context) {
    }

    /** Someone is signed in to the account store. */
    @Override
    public boolean isLogin() {
        return AccountStore.getAccount(AppInfo.getContext()) != null;
    }

    @Override
    public Fragment getFragment() {
        return new UserInfoFragment();
    }

    /** Loads the account info again from the server. */
    @Override
    public void refresh() {
        loadAccountInfo(true, null);
    }

    /** Tells onChanged whether someone is signed in. */
    @Override
    public void observe(Application application, Function1<? super Boolean, Unit> onChanged) {
        onChanged.invoke(isLogin());
    }

    /** The kept account info, or (refresh, or none kept) the server's, kept for later; the kept one on failure. */
    @Override
    public void loadAccountInfo(boolean refresh, Function1<? super AccountInfo, Unit> onResult) {
        AccountInfo kept = ActionKeys.INSTANCE.getAccountInfo();
        if (!refresh && kept != null) {
            if (onResult != null) {
                onResult.invoke(kept);
            }
            return;
        }
        CacheProvider.INSTANCE.openDatabase(AppInfo.getContext()).load(new AccountRequest(), new Callback2<BaseResponse<AccountInfo>>() {
            @Override
            public void onResult(BaseResponse<AccountInfo> response) {
                AccountInfo info = response != null ? response.getData() : null;
                if (info != null) {
                    ActionKeys.INSTANCE.setAccountInfo(info);
                }
                if (onResult != null) {
                    onResult.invoke(info != null ? info : kept);
                }
            }

            @Override
            public void onError(BaseResponse<AccountInfo> response, int code, String message) {
                if (onResult != null) {
                    onResult.invoke(kept);
                }
            }
        });
    }

    /** The account's state for a claim: signed in (1 or 0) and flagged as cheating (1 or 0). */
    @Override
    public void queryState(String tag, Function2<? super Integer, ? super Integer, Unit> onResult) {
        loadAccountInfo(false, info -> {
            onResult.invoke(isLogin() ? 1 : 0, info != null && info.isCheat() ? 1 : 0);
            return Unit.INSTANCE;
        });
    }

    /** Submits the reward of a signed-in account not flagged as cheating; onResult says whether it went through. */
    @Override
    public void claim(Context context, int state, int subState, double amount, String ritId, String tag,
                      Function1<? super Boolean, Unit> onResult) {
        if (state != 1 || subState != 0) {
            onResult.invoke(false);
            return;
        }
        ChannelManager.getCoinChannel().submitSignRelation(tag, amount, ritId, bean -> {
            onResult.invoke(bean != null);
            return Unit.INSTANCE;
        });
    }

    /** The coin popup for the reward; onResult(true) once it is taken. */
    @Override
    public void showRewardPop(Context context, int type, int level, double amount, String ritId,
                              Function1<? super Boolean, Unit> onResult) {
        ChannelManager.getCoinChannel().showCoinRewardPop(context, type, level, amount, null, (a, b, c) -> {
            onResult.invoke(true);
            return Unit.INSTANCE;
        }, null);
    }

    /** MD5 of the content with the app's signing key. */
    @Override
    public String sign(Context context, String content) {
        String[] keys = SignatureBuilder.getKeys();
        try {
            return DigestHex.hash(content + (keys.length > 0 ? keys[0] : ""));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
