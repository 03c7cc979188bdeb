// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

public class GMAdSlotSplash {
    public int imageAdSizeWidth;
    public int imageAdSizeHeight;
    public int timeOut;
    public int splashButtonType;
    public int downloadType;
    public boolean forceLoadBottom;
    public boolean splashShakeButton;
    public boolean splashPreLoad;
    public boolean bidNotify;

    public static class Builder {
        private final GMAdSlotSplash s = new GMAdSlotSplash();

        public Builder setImageAdSize(int w, int h) { s.imageAdSizeWidth = w; s.imageAdSizeHeight = h; return this; }
        public Builder setTimeOut(int v) { s.timeOut = v; return this; }
        public Builder setSplashButtonType(int v) { s.splashButtonType = v; return this; }
        public Builder setDownloadType(int v) { s.downloadType = v; return this; }
        public Builder setForceLoadBottom(boolean v) { s.forceLoadBottom = v; return this; }
        public Builder setSplashShakeButton(boolean v) { s.splashShakeButton = v; return this; }
        public Builder setSplashPreLoad(boolean v) { s.splashPreLoad = v; return this; }
        public Builder setBidNotify(boolean v) { s.bidNotify = v; return this; }
        public GMAdSlotSplash build() { return s; }
    }
}
