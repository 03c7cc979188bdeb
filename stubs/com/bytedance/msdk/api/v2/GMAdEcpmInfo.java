// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2;

/** What was shown; the stand-in never shows an ad, so no ad has one. */
public class GMAdEcpmInfo {
    public String preEcpm;
    public String adNetworkRitId;
    public int reqBiddingType;
    public String adnName;

    public String getPreEcpm() { return preEcpm; }
    public String getAdNetworkRitId() { return adNetworkRitId; }
    public int getReqBiddingType() { return reqBiddingType; }
    public String getAdnName() { return adnName; }
}
