/*
 * Requests one or more mediated native ads for a code id in a given style, and delivers them to
 * the load callback passed in at construction. load saves codeId, adCount and adStyleType. If SDK
 * settings are still loading, configCallback can then call loadNativeAd later with the same
 * values. release destroys the current native ad object and unregisters the callback.
 */
package ad.loader;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import app.autostart.StringHelper;

public class NativeAdLoader {

    private static final String TAG = StringHelper.decodeString("JxAkVgNd") + NativeAdLoader.class.getSimpleName();

    public Activity activity;
    public GMUnifiedNativeAd nativeAd;
    public GMNativeAdLoadCallback loadCallback;
    public String codeId;
    public int adCount;
    public int adStyleType;

    public NativeAdLoader(Activity activity, GMNativeAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * Runs when the SDK settings become available. Because it reads the fields, it requests the
     * values from the most recent load call.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {

            loadNativeAd(codeId, adCount, adStyleType);
        }
    };


    /**
     * release clears activity, and loadNativeAd needs activity for both the context and the screen
     * width, so loads must come before this.
     */
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * All three arguments are stored before the readiness check so the deferred path has them.
     */
    public void load(String codeId, int adCount, int adStyleType) {
        this.codeId = codeId;
        this.adCount = adCount;
        this.adStyleType = adStyleType;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadNativeAd(codeId, adCount, adStyleType);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    public final void loadNativeAd(String codeId, int adCount, int adStyleType) {
        // Each call builds a new request object and replaces nativeAd; release destroys only the
        // latest one.
        nativeAd = new GMUnifiedNativeAd(activity, codeId);

        //设置广点通Logo的位置
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                UIUtils.dip2px(activity.getApplicationContext(), 40), UIUtils.dip2px(activity.getApplicationContext(), 13),
                Gravity.RIGHT | Gravity.TOP);
        // Logo box for the GDT platform: 40 by 13 dp converted to pixels, placed at the top-right.
        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption()
                .setNativeAdLogoParams(layoutParams);

        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//请求平台为百度时使用的参数
                .setGMAdSlotGDTOption(builder.build())//请求平台为广点通时使用的参数
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())//请求平台为admob时使用的参数
                .setAdStyleType(adStyleType) //设置广告的样式
                .setImageAdSize(
                        (int) UIUtils.getScreenWidthDp(activity.getApplicationContext()) - 80,
                        0).setAdCount(adCount)//一次拉取的广告条数
                .setBidNotify(true)
                .build();

        nativeAd.loadAd(adSlot, loadCallback);
    }
}
