// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public class GMAdConfig {
    public static class Builder {
        private final GMAdConfig c = new GMAdConfig();

        public Builder setAppId(String v) { return this; }
        public Builder setAppName(String v) { return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig v) { return this; }
        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment v) { return this; }
        public Builder setPangleOption(GMPangleOption v) { return this; }
        public Builder setGdtOption(GMGdtOption v) { return this; }
        public Builder setCustomLocalConfig(JSONObject v) { return this; }
        public GMAdConfig build() { return c; }
    }
}
