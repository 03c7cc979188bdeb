// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

public class GMAdSlotNative {
    public static class Builder {
        private final GMAdSlotNative s = new GMAdSlotNative();

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption v) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption v) { return this; }
        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions v) { return this; }
        public Builder setAdStyleType(int v) { return this; }
        public Builder setImageAdSize(int w, int h) { return this; }
        public Builder setAdCount(int v) { return this; }
        public Builder setBidNotify(boolean v) { return this; }
        public GMAdSlotNative build() { return s; }
    }
}
