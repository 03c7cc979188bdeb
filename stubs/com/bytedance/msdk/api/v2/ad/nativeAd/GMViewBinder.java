// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    public final int layoutId;
    public int titleId;
    public int logoLayoutId;
    public int mainImageId;
    public int descriptionTextId;

    private GMViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final GMViewBinder b;

        public Builder(int layoutId) { b = new GMViewBinder(layoutId); }
        public Builder titleId(int v) { b.titleId = v; return this; }
        public Builder logoLayoutId(int v) { b.logoLayoutId = v; return this; }
        public Builder mainImageId(int v) { b.mainImageId = v; return this; }
        public Builder descriptionTextId(int v) { b.descriptionTextId = v; return this; }
        public GMViewBinder build() { return b; }
    }
}
