// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

public class GMAdSlotSplash {
    public static class Builder {
        private final GMAdSlotSplash s = new GMAdSlotSplash();

        public Builder setImageAdSize(int w, int h) { return this; }
        public Builder setTimeOut(int v) { return this; }
        public Builder setSplashButtonType(int v) { return this; }
        public Builder setDownloadType(int v) { return this; }
        public Builder setForceLoadBottom(boolean v) { return this; }
        public Builder setSplashShakeButton(boolean v) { return this; }
        public Builder setSplashPreLoad(boolean v) { return this; }
        public Builder setBidNotify(boolean v) { return this; }
        public GMAdSlotSplash build() { return s; }
    }
}
