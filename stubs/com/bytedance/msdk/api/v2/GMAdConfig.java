// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public class GMAdConfig {
    String appId;
    String appName;
    GMPrivacyConfig privacyConfig;
    GMConfigUserInfoForSegment userInfo;
    GMPangleOption pangleOption;
    GMGdtOption gdtOption;
    JSONObject localConfig;

    public static class Builder {
        private final GMAdConfig c = new GMAdConfig();

        public Builder setAppId(String v) { c.appId = v; return this; }
        public Builder setAppName(String v) { c.appName = v; return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig v) { c.privacyConfig = v; return this; }
        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment v) { c.userInfo = v; return this; }
        public Builder setPangleOption(GMPangleOption v) { c.pangleOption = v; return this; }
        public Builder setGdtOption(GMGdtOption v) { c.gdtOption = v; return this; }
        public Builder setCustomLocalConfig(JSONObject v) { c.localConfig = v; return this; }
        public GMAdConfig build() { return c; }
    }
}
