// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

public class GMAdSlotNative {
    public GMAdSlotBaiduOption gMAdSlotBaiduOption;
    public GMAdSlotGDTOption gMAdSlotGDTOption;
    public GMAdmobNativeAdOptions admobNativeAdOptions;
    public int adStyleType;
    public int imageAdSizeWidth;
    public int imageAdSizeHeight;
    public int adCount;
    public boolean bidNotify;

    public static class Builder {
        private final GMAdSlotNative s = new GMAdSlotNative();

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption v) { s.gMAdSlotBaiduOption = v; return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption v) { s.gMAdSlotGDTOption = v; return this; }
        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions v) { s.admobNativeAdOptions = v; return this; }
        public Builder setAdStyleType(int v) { s.adStyleType = v; return this; }
        public Builder setImageAdSize(int w, int h) { s.imageAdSizeWidth = w; s.imageAdSizeHeight = h; return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
        public Builder setBidNotify(boolean v) { s.bidNotify = v; return this; }
        public GMAdSlotNative build() { return s; }
    }
}
