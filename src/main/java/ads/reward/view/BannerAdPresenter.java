/*
 * Shows a banner for the presenter's reward name inside its container. showAd either displays a
 * banner that is already loaded, or creates the loader once and asks it to load; the load callback
 * then displays the banner only while the presenter is enabled. The adLoader field is shared by
 * showAd, display, isAvailable and release. release clears it, so the next showAd builds a new
 * loader with new listeners.
 */
package ads.reward.view;

import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;

import ad.loader.BannerAdLoader;
import app.coin.bridge.TaskBridgeStub;

// Banner of one slot shown in a container, on the model of SplashAdPresenter: load through BannerAdLoader,
// put the banner view in the container once loaded. Listener: pause = loaded, resume = no ad, dispose = closed.
public final class BannerAdPresenter extends RewardAdPresenter {
    public BannerAdLoader adLoader;

    @Override
    public void showAd() {
        // Without a reward name, an activity or a container there is nothing to load or show, so
        // the call returns at once.
        if (getRewardName() == null || getActivity() == null || getContainer() == null) return;
        if (isAvailable()) {
            display();
            return;
        }
        // The loader and its listeners are made once and reused, but every call that finds no
        // banner ready still starts a load below.
        if (adLoader == null) {
            adLoader = new BannerAdLoader(getActivity(), new GMBannerAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(AdError adError) {
                    TaskBridgeStub bridge = getCallbacks().getBridge();
                    if (bridge != null) {
                        bridge.resume();
                    }
                }

                @Override
                public void onAdLoaded() {
                    TaskBridgeStub bridge = getCallbacks().getBridge();
                    if (bridge != null) {
                        bridge.pause();
                    }
                    // A banner that arrives while the presenter is disabled stays in the loader,
                    // and a later showAd finds it through isAvailable and shows it without loading
                    // again.
                    if (isEnabled()) {
                        display();
                    }
                }
            }, new GMBannerAdListener() {
                @Override
                public void onAdClosed() {
                    if (getContainer() != null) {
                        getContainer().removeAllViews();
                    }
                    TaskBridgeStub bridge = getCallbacks().getBridge();
                    if (bridge != null) {
                        bridge.dispose();
                    }
                }
            }, new GMNativeToBannerListener() {
            });
        }
        adLoader.load(getRewardName());
    }

    public void display() {
        // This relies on adLoader being set and holding an ad; both callers, showAd after
        // isAvailable and onAdLoaded, make sure of that first.
        View banner = adLoader.getBannerAd().getBannerView();
        if (banner == null || getContainer() == null) return;
        // Emptying the container first keeps a single banner in it when display runs more than
        // once.
        getContainer().removeAllViews();
        getContainer().addView(banner);
    }

    @Override
    public boolean isAvailable() {
        // A banner counts as ready only when a loader exists and its ad already has a view to
        // place.
        GMBannerAd ad = adLoader != null ? adLoader.getBannerAd() : null;
        return ad != null && ad.getBannerView() != null;
    }

    @Override
    public void release() {
        super.release();
        if (adLoader != null) {
            adLoader.release();
        }
        // Dropping the loader makes the next showAd build a new one.
        adLoader = null;
    }
}
