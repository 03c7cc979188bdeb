// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded native ad; the stand-in never loads one. */
public interface GMNativeAd {
    void setNativeAdListener(GMNativeExpressAdListener listener);
    View getExpressView();
    void render();
    void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder);
    String getTitle();
    String getDescription();
    String getImageUrl();
}
