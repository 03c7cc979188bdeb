/*
 * Loads a rewarded video ad through the GroMore mediation SDK for an activity and load callback
 * given at construction. loadAd saves the slot id and orientation. It then requests at once if the
 * SDK configuration has loaded, or registers configCallback to request with the saved values when
 * it does. requestAd builds a new ad object and a muted slot carrying a pass-through custom data
 * map and the OAID from MiitHelper as user id, then loads it with the stored callback. release
 * destroys the current ad, clears the activity and callback and unregisters configCallback.
 */
package ad.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

import app.autostart.StringHelper;

/** 穿山甲激励视屏广告加载器 */
public class RewardAdLoader {

    public Activity activity;
    public GMRewardedAdLoadCallback loadCallback;
    public String slotId;
    /**
     * Kept beside slotId so the deferred configLoad request uses the same orientation passed to
     * loadAd.
     */
    public int orientation;
    public GMRewardAd rewardAd;

    static {
        StringHelper.decodeString("");
    }

    public RewardAdLoader(Activity activity, GMRewardedAdLoadCallback callback) {
        this.activity = activity;
        this.loadCallback = callback;
    }

    public void release() {
        if(rewardAd != null) {
            rewardAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    public void loadAd(String slotId, int orientation) {
        this.orientation = orientation;
        this.slotId = slotId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestAd(slotId, orientation);
        } else { // 等待穿山甲配置拉取成功
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public final void requestAd(String slotId, int orientation) {
        // Each request replaces the previous ad object, so getRewardAd returns the latest one.
        rewardAd = new GMRewardAd(activity, slotId);
        // Seven puts follow; a later put with an equal key replaces the earlier value, so the map
        // holds at most seven entries.
        Map<String, String> customDataMap=new HashMap<>();
        customDataMap.put(
                StringHelper.decodeString(""),
                StringHelper.decodeString("")
        );
        customDataMap.put(
                StringHelper.decodeString(""),
                StringHelper.decodeString("")
        );
        customDataMap.put(
                StringHelper.decodeString(""),
                StringHelper.decodeString("")
        );
        customDataMap.put(
                StringHelper.decodeString(""),
                StringHelper.decodeString("")
        );
        customDataMap.put(
                StringHelper.decodeString(""),
                StringHelper.decodeString("")
        );
        customDataMap.put(
                StringHelper.decodeString(""),
                StringHelper.decodeString("")
        );
        customDataMap.put(
                StringHelper.decodeString(""),
                StringHelper.decodeString("")
        );
        GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)//设置广告是否静音
                .setVolume(0f)//广告的音量，0-1，0为静音，1为正常音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//优量汇单独参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//百度单独参数
                .setCustomData(customDataMap) //透传参数
                .setUserID(MiitHelper.getOAID())//用户id
                .setUseSurfaceView(false)//不使用SurfaceView播放视频广告
                .setOrientation(orientation)
                .setBidNotify(true)//设置是否为Bidding广告上报竞胜信息
                .build();
        rewardAd.loadAd(slot, loadCallback);
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestAd(slotId, orientation);
        }
    };
}
