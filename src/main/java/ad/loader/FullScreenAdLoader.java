/*
 * Loads one full-screen interstitial ad through the GroMore mediation SDK for an activity and load
 * callback given at construction. loadAd records the slot id. It then either requests at once,
 * when the SDK reports its configuration loaded, or registers configCallback so the request runs
 * when that configuration arrives. requestAd builds a new ad object and slot settings, then hands
 * the load to the stored callback; getFullScreenAd exposes the latest ad object. release destroys
 * that ad, drops the activity and callback references and unregisters configCallback.
 */
package ad.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

import app.autostart.StringHelper;

/** 穿山甲全屏广告加载器 */
public class FullScreenAdLoader {

    public Activity activity;
    public GMInterstitialFullAdLoadCallback loadCallback;
    public String slotId;
    /**
     * Replaced on every requestAd call and null until the first request, so release only destroys
     * the most recent ad.
     */
    public GMInterstitialFullAd fullScreenAd;

    static {
        StringHelper.decodeString("");
    }

    public FullScreenAdLoader(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public void release() {
        if(fullScreenAd != null) {
            fullScreenAd.destroy();
        }
        activity = null;
        loadCallback = null;
        // Unregistering here stops a late configuration callback from calling requestAd after
        // activity and loadCallback have been cleared.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void loadAd(String slotId) {
        // Stored before the branch because configLoad reads this field, not the argument; a second
        // loadAd before configuration arrives changes which slot the deferred request uses.
        this.slotId = slotId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestAd(slotId);
        } else { // 等待穿山甲配置拉取成功
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMInterstitialFullAd getFullScreenAd() {
        return fullScreenAd;
    }

    /** 进行广告加载 */
    public final void requestAd(String slotId) {
        fullScreenAd = new GMInterstitialFullAd(activity, slotId);
        Map<String, String> customDataMap=new HashMap<>();
        // The map reaches the SDK through setCustomData as pass-through data.
        customDataMap.put(
                StringHelper.decodeString(""),
                StringHelper.decodeString("")
        );
        GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度广告位必要参数的封装
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 优量汇广告位必要参数的封装
                .setImageAdSize(600, 600)//设置请求广告的图片size，单位像素
                .setVolume(0.5f) // 广告音量
                .setUserID(MiitHelper.getOAID())//用户id
                .setCustomData(customDataMap) //透传参数
                .setOrientation(2)//设置横竖屏
                .setBidNotify(true)//设置是否为Bidding广告上报竞胜信息
                .build();
        fullScreenAd.loadAd(slot, loadCallback);
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestAd(slotId);
        }
    };
}
