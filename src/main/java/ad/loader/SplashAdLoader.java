/*
 * Loads a mediated splash ad sized to the screen, wiring in the caller's load callback and splash
 * listener. load logs an event on each branch. It then either builds the request at once or
 * registers configCallback, which logs another event and loads with the saved codeId once SDK
 * settings arrive. release destroys the ad, clears the references and unregisters the callback.
 */
package ad.loader;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import app.analytics.EventReporter;
import app.autostart.StringHelper;

public class SplashAdLoader {

    private final static String TAG = StringHelper.decodeString("") + SplashAdLoader.class.getSimpleName();

    public String codeId;
    public Activity activity;
    /**
     * Passed unchanged to setForceLoadBottom on every request this loader builds.
     */
    public boolean forceLoadBottom = false;
    public GMSplashAd splashAd;
    public GMSplashAdLoadCallback loadCallback;
    public GMSplashAdListener adListener;


    public SplashAdLoader(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback loadCallback, GMSplashAdListener adListener) {
        this.activity = activity;
        this.forceLoadBottom = forceLoadBottom;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
    }

    /**
     * Unregistering drops a pending configCallback so it cannot start a load after activity has
     * been set to null.
     */
    public void release() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        activity = null;
        loadCallback = null;
        adListener = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Logs its own event before loading, so the report shows whether the load ran at once or after
     * the settings arrived.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            EventReporter.logEvent(StringHelper.decodeString(""), StringHelper.decodeString(""));
            loadSplashAd(codeId);
        }
    };

    public void load(String codeId) {
        // Saved before the branch because configCallback reads the field, not this argument, when
        // it fires.
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            EventReporter.logEvent(StringHelper.decodeString(""), StringHelper.decodeString(""));
            this.loadSplashAd(codeId);
        } else {
            EventReporter.logEvent(StringHelper.decodeString(""), StringHelper.decodeString(""));
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public final void loadSplashAd(String codeId) {
        // Each call creates a fresh GMSplashAd and attaches adListener before loadAd is called.
        splashAd = new GMSplashAd(activity, codeId);

        //设置广告事件监听
        splashAd.setAdSplashListener(adListener);

        // The timeout is in milliseconds, so 15 * 1000 gives 15000. The button, download, bottom,
        // bid, shake and preload flags are passed to the SDK as given.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity)) //广告宽高取屏幕宽高
                .setTimeOut(15 * 1000) //超时时间15s
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setForceLoadBottom(forceLoadBottom)
                .setBidNotify(true) //返回广告时触发竞价事件
                .setSplashShakeButton(true)
                .setSplashPreLoad(true) //开启预缓存
                .build();
        //加载广告，结果回调在调用时传入的callback中
        splashAd.loadAd(adSlotSplash, null, loadCallback);
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

}
