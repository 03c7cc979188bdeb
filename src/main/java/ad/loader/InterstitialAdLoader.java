/*
 * Loads an interstitial ad through the GroMore mediation SDK with the same deferred flow. loadAd
 * stores the slot id and requests immediately when configuration is loaded, otherwise it waits for
 * configCallback. requestAd creates a new ad object, configures a 600 by 600 pixel image size and
 * half volume, and passes the stored load callback to the SDK. release destroys the current ad,
 * clears references and unregisters the callback.
 */
package ad.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import app.autostart.StringHelper;

/** 穿山甲插屏广告加载器 */
public class InterstitialAdLoader {

    public Activity activity;
    public GMInterstitialAdLoadCallback loadCallback;
    public String slotId;
    /**
     * Null until the first requestAd; getInterstitialAd returns whatever the latest request
     * created.
     */
    public GMInterstitialAd interstitialAd;

    static {
        String tag = StringHelper.decodeString("JxAkVgNd") + InterstitialAdLoader.class.getSimpleName();
    }

    public InterstitialAdLoader(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public void release() {
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void loadAd(String slotId) {
        // configLoad reads this field, so it must be set before the callback is registered.
        this.slotId = slotId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestAd(slotId);
        } else { // 等待穿山甲配置拉取成功
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /** 进行广告加载 */
    public final void requestAd(String slotId) {
        // Each call replaces the previous ad object in the field.
        interstitialAd = new GMInterstitialAd(activity, slotId);
        GMAdSlotInterstitial slot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度广告位必要参数的封装
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 优量汇广告位必要参数的封装
                .setImageAdSize(600, 600)//设置请求广告的图片size，单位像素
                .setVolume(0.5f) // 广告音量
                .setBidNotify(true)//设置是否为Bidding广告上报竞胜信息
                .build();
        interstitialAd.loadAd(slot, loadCallback);
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestAd(slotId);
        }
    };
}
