// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2;

public class GMGdtOption {
    public static class Builder {
        private final GMGdtOption o = new GMGdtOption();

        public Builder setWxInstalled(boolean v) { return this; }
        public Builder setOpensdkVer(String v) { return this; }
        public Builder setSupportH265(boolean v) { return this; }
        public Builder setSupportSplashZoomout(boolean v) { return this; }
        public GMGdtOption build() { return o; }
    }
}
