// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.List;

/** The app's privacy answers; a subclass overrides what it restricts. */
public class GMPrivacyConfig {
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseLocation() { return true; }
    public boolean appList() { return true; }
    public boolean isAdult() { return true; }
    public boolean isCanUseMacAddress() { return true; }
    public boolean isCanUseOaid() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return true; }
    public List<String> getDevImeis() { return new ArrayList<>(); }
    public List<String> getAppList() { return new ArrayList<>(); }
    public String getAndroidId() { return ""; }
    public String getDevOaid() { return ""; }
    public String getMacAddress() { return ""; }
    public GMAdConstant.ADULT_STATE getAgeGroup() { return GMAdConstant.ADULT_STATE.AGE_ADULT; }
}
