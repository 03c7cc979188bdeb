/*
 * Wraps one mediated banner ad per instance. The caller supplies the activity and listeners at
 * construction, calls load with a code id, and gets results through the load callback. When the
 * SDK config has not loaded yet, load registers configCallback, which later retries load with the
 * saved codeId. release destroys the ad, drops the references and unregisters that callback, so it
 * belongs after any load.
 */
package ad.loader;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import app.autostart.StringHelper;

public class BannerAdLoader {

    private static final String TAG = StringHelper.decodeString("JxAkVgNd") + BannerAdLoader.class.getSimpleName();

    public Activity activity;
    /**
     * Kept in a field so the deferred config callback can reuse the code id from the last load
     * call.
     */
    public String codeId;
    public GMBannerAd bannerAd;
    public GMBannerAdLoadCallback loadCallback;
    public GMNativeToBannerListener nativeToBannerListener;
    public GMBannerAdListener adListener;

    public BannerAdLoader(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener, GMNativeToBannerListener nativeToBannerListener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
        this.nativeToBannerListener = nativeToBannerListener;
    }

    /**
     * Fires once the SDK settings arrive. It goes back through load rather than loadBanner, so the
     * readiness check runs again on the saved codeId.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            load(codeId);
        }
    };


    /**
     * Destroys the ad before clearing the field so the SDK ad is not left alive without a
     * reference. Unregistering drops a pending config callback so it cannot start a load after
     * activity is null.
     */
    public void release() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        activity = null;
        bannerAd = null;
        loadCallback = null;
        adListener = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void load(String codeId) {
        // Saved before the branch because the deferred path reads codeId from the field, not from
        // this argument.
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner(codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public final void loadBanner(String codeId) {
        // Destroying any earlier ad keeps at most one live banner per loader when load is called
        // more than once.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new GMBannerAd(activity, codeId);
        bannerAd.setAdBannerListener(adListener);
        bannerAd.setNativeToBannerListener(nativeToBannerListener);


        //设置广点通展示时logo的位置
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                UIUtils.dip2px(activity.getApplicationContext(), 40), UIUtils.dip2px(activity.getApplicationContext(), 13),
                Gravity.RIGHT | Gravity.TOP);
        // The GDT option carries a logo box of 40 by 13 dp, converted to pixels for this device
        // and pinned to the top-right corner.
        GMAdSlotGDTOption.Builder gdtBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams);

        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)    //横幅广告的尺寸
                .setImageAdSize(320, 150)  //期望的广告大小
                .setAllowShowCloseBtn(true)   //允许出现关闭按钮
                .setBidNotify(true)//返回广告时触发竞价事件
                .setGMAdSlotGDTOption(gdtBuilder.build())//请求平台为广点通时使用的参数
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())//请求平台为admob时使用的参数
                .setMuted(true)
                .build();

        //加载广告，结果回调在调用时传入的callback中
        bannerAd.loadAd(adSlotBanner, loadCallback);
    }
}
