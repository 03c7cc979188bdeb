/*
 * Loads a mediated full-screen video ad for a code id and orientation, and reports results to the
 * load callback given at construction. When SDK settings are not ready, load registers
 * configCallback. That callback later calls loadFullVideoAd with the codeId and orientation saved
 * in fields. release destroys the current ad, clears activity and the callback, and unregisters
 * configCallback.
 */
package ad.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

import app.autostart.StringHelper;

public class FullVideoAdLoader {

    private static final String TAG = StringHelper.decodeString("") + FullVideoAdLoader.class.getSimpleName();

    public Activity activity;
    public GMFullVideoAd fullVideoAd;
    public GMFullVideoAdLoadCallback loadCallback;
    public String codeId;
    public int orientation;

    public FullVideoAdLoader(Activity activity, GMFullVideoAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * Reads codeId and orientation from the fields when it fires, so it requests whatever the most
     * recent load call stored.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadFullVideoAd(codeId, orientation);
        }
    };

    /**
     * Unregistering stops a pending config callback from creating a new ad after activity has been
     * cleared.
     */
    public void release() {
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void load(String codeId, int orientation) {
        // Both values are stored before the readiness check because the deferred callback reads
        // them from these fields.
        this.orientation = orientation;
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadFullVideoAd(codeId, orientation);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMFullVideoAd getFullVideoAd() {
        return fullVideoAd;
    }

    public final void loadFullVideoAd(String codeId, int orientation) {
        // Each call replaces fullVideoAd, so release destroys only the most recent one.
        fullVideoAd = new GMFullVideoAd(activity, codeId);

        // The map holds a single key-value pair and reaches the request through setCustomData.
        Map<String, String> tTParam = new HashMap<>();
        tTParam.put(StringHelper.decodeString(""), StringHelper.decodeString(""));

        GMAdSlotFullVideo fullVideoAdSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//请求平台为广点通时使用的参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//请求平台为百度时使用的参数
                .setUserID(MiitHelper.getOAID())//用户id
                .setOrientation(orientation)//期望视频的播放方向
                .setCustomData(tTParam)//自定义参数
                .setBidNotify(true)
                .build();

        fullVideoAd.loadAd(fullVideoAdSlot, loadCallback);
    }
}
