// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    private GMViewBinder() {
    }

    public static class Builder {
        private final GMViewBinder b;

        public Builder(int layoutId) { b = new GMViewBinder(); }
        public Builder titleId(int v) { return this; }
        public Builder logoLayoutId(int v) { return this; }
        public Builder mainImageId(int v) { return this; }
        public Builder descriptionTextId(int v) { return this; }
        public GMViewBinder build() { return b; }
    }
}
