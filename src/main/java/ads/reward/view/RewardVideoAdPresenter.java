/*
 * Shows a full-screen reward video for the presenter's reward name. showAd plays a video that is
 * already loaded, or creates the loader once and starts a load guarded by the loading flag; the
 * load callback plays the video only while the presenter is enabled. display attaches a new
 * listener to the loaded ad before each show, so the reward and close outcomes reach the
 * callbacks' bridge. release frees the loader and clears the flag, so a later showAd starts over.
 */
package ads.reward.view;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

import ad.loader.RewardAdLoader;
import app.coin.bridge.TaskBridgeStub;

// Full-screen reward video of one slot, on the model of SplashAdPresenter: load through RewardAdLoader,
// show once loaded while enabled. Listener: pause = loaded, resume = no ad, flush = show failed,
// resetWith = closed after the reward was verified, dispose = closed without a reward.
public final class RewardVideoAdPresenter extends RewardAdPresenter {
    public RewardAdLoader adLoader;
    public boolean loading;

    @Override
    public void showAd() {
        // There is no container check, because the ad is shown over the activity.
        if (getRewardName() == null || getActivity() == null) return;
        if (isAvailable()) {
            display();
            return;
        }
        // The flag stops repeated calls from starting a second load while one is pending. Both
        // load callbacks clear it, whether the load failed or succeeded.
        if (loading) return;
        loading = true;
        if (adLoader == null) {
            adLoader = new RewardAdLoader(getActivity(), new GMRewardedAdLoadCallback() {
                @Override
                public void onRewardVideoLoadFail(AdError adError) {
                    loading = false;
                    TaskBridgeStub bridge = getCallbacks().getBridge();
                    if (bridge != null) {
                        bridge.resume();
                    }
                }

                @Override
                public void onRewardVideoAdLoad() {
                    loading = false;
                    TaskBridgeStub bridge = getCallbacks().getBridge();
                    if (bridge != null) {
                        bridge.pause();
                    }
                    if (isEnabled()) {
                        display();
                    }
                }
            });
        }
        adLoader.loadAd(getRewardName(), 1);
    }

    public void display() {
        GMRewardAd ad = adLoader.getRewardAd();
        // A new listener is set on each show, so the close handling reads the rewarded state as it
        // stands when the ad closes.
        ad.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                notifyReward(rewardItem);
            }

            @Override
            public void onRewardedAdClosed() {
                TaskBridgeStub bridge = getCallbacks().getBridge();
                if (bridge == null) return;
                // The outcome is chosen at close time from the callbacks' rewarded state, so a
                // reward recorded during this show leads to resetWith with this slot's id.
                if (getCallbacks().isRewarded()) {
                    bridge.resetWith(null, getSlotId());
                } else {
                    bridge.dispose();
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                TaskBridgeStub bridge = getCallbacks().getBridge();
                if (bridge != null) {
                    bridge.flush();
                }
            }
        });
        ad.showRewardAd(getActivity());
    }

    @Override
    public boolean isAvailable() {
        GMRewardAd ad = adLoader != null ? adLoader.getRewardAd() : null;
        // A loaded ad counts only while isReady holds, so an ad that is no longer ready sends
        // showAd down the load path again.
        return ad != null && ad.isReady();
    }

    @Override
    public void release() {
        super.release();
        if (adLoader != null) {
            adLoader.release();
        }
        adLoader = null;
        // Clearing the flag lets the next showAd load even if a load was still pending at release.
        loading = false;
    }
}
