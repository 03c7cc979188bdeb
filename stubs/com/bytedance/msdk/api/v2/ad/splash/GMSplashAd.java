// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private Activity activity;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, Object networkRequestInfo, GMSplashAdLoadCallback callback) {
        GMMediationAdSdk.noAd(() -> {
            if (callback != null && activity != null) {
                callback.onSplashAdLoadFail(GMMediationAdSdk.noAdError());
            }
        });
    }

    /** Nothing is ever loaded, so nothing is ready. */
    public boolean isReady() {
        return false;
    }

    public void showAd(ViewGroup container) {
        if (listener != null) {
            listener.onAdShowFail(new AdError(40043, "ad not ready"));
        }
    }

    /** Set only for a shown ad; none is ever shown. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        activity = null;
        listener = null;
    }
}
