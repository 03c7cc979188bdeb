/*
 * Forwards ad requests to the ads channel that ChannelManager returns, fetching the channel again
 * on each call rather than keeping a reference; callers use the shared instance.
 */
package app.ad.res;

import android.app.Activity;
import android.widget.FrameLayout;

import app.analytics.ChannelManager;
import app.coin.bridge.TaskBridgeStub;

/**
 * 广告帮助类
 */
public final class AdHelper {
    public static final AdHelper instance = new AdHelper();

    public final void preload() {
        ChannelManager.getAdsChannel().preload();
    }

    public final void showTask(Activity activity, TaskBridgeStub stub) {
        ChannelManager.getAdsChannel().showTask(activity, stub);
    }

    /**
     * True routes to showTaskNow and false to showTaskDelayed, and both receive the same activity
     * and stub.
     */
    public final void showTaskConditional(boolean show, Activity activity, TaskBridgeStub stub) {
        if (show) {
            ChannelManager.getAdsChannel().showTaskNow(activity, stub);
        } else {
            ChannelManager.getAdsChannel().showTaskDelayed(activity, stub);
        }
    }

    public final void showBanner(FrameLayout container) {
        ChannelManager.getAdsChannel().showBanner(container, null);
    }
}
