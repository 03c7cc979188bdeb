package app.coin.sign.ui;

import android.app.Activity;
import android.content.Context;

import com.weldeza.bridge.ads.IAdsChannel;

import app.analytics.ChannelManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
 * Shows the ad when ads are enabled and the user is logged in, loading the sign ad first when
 * the home channel is ready and idle; otherwise refreshes the sign view and, when logged out,
 * prompts for login.
 */
public final class SignAdShowAction extends Lambda implements Function0 {

    public final SignTaskFragment fragment;

    public SignAdShowAction(SignTaskFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void showAd() {
        if (SessionSettings.instance.isAdEnabled() && ChannelManager.getMineChannel().isLogin()) {
            if (!ChannelManager.getHomeChannel().isTaskCompleted() && ChannelManager.getHomeChannel().isRewardAvailable()) {
                SignTaskFragment.loadSignAd(fragment);
            }
            IAdsChannel sysAds = ChannelManager.getAdsChannel();
            Context context = this.fragment.getContext();
            sysAds.showAd(context instanceof Activity ? (Activity) context : null, null);
            return;
        }
        SignTaskFragment.updateSignView(fragment);
        if (!ChannelManager.getMineChannel().isLogin()) {
            SignTaskFragment.showLoginPrompt(this.fragment);
        }
    }

    @Override
    public Object invoke() {
        showAd();
        return Unit.INSTANCE;
    }
}
