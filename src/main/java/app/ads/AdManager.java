/*
 * Sets up the mediation ad SDK once per process. buildConfig gathers the app id, app name, a
 * PrivacyConfig, empty segment info, the Pangle and GDT options and an optional local JSON config
 * read from an asset. initialize passes that config to GMMediationAdSdk.initialize, then calls
 * setUserInfo to send the stored channel, and finally sets the static initialized flag.
 * updatePrivacy can push a fresh PrivacyConfig at any later point.
 */
package app.ads;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.analytics.EventReporter;
import app.text.symbols.table.StringConstants;
import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;

import app.device.AppInfo;
import app.adid.client.NibbleSwapper;
import app.permission.device.ConfigStore;

public final class AdManager {
    public static final AdManager instance = new AdManager();
    /**
     * Set only after initialize has finished, so repeat calls return early.
     */
    public static boolean initialized;

    /**
     * Each call builds a new PrivacyConfig, whose constructor re-reads the stored flag, so the SDK
     * sees the current value.
     */
    public final void updatePrivacy() {
        GMMediationAdSdk.updatePrivacyConfig(new PrivacyConfig());
    }

    public final void setUserInfo() {
        // The preference key comes from NibbleSwapper decoding KeyHolder's byte array; a missing
        // preference yields an empty string.
        String channel = ConfigStore.getStringPref(NibbleSwapper.decodeString(KeyHolder.getKey()), "");
        // The raw channel is logged before it is normalised below.
        EventReporter.logEvent$default(StringHelper.decodeString(""), null, channel, null, null, null, null, null, null, null, null, 2042, null);
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        Intrinsics.checkNotNullExpressionValue(channel, StringHelper.decodeString(""));
        boolean hasChannel = true;
        // Only an empty string clears the flag; any non-empty value counts as a channel at this
        // point.
        if (channel.length() <= 0) {
            hasChannel = false;
        }
        // An empty channel or the excluded value is sent as an empty channel
        if (!hasChannel || Intrinsics.areEqual(channel, StringHelper.decodeString(""))) {
            channel = "";
        }
        userInfo.setChannel(channel);
        // Sends the segment info to the SDK on every call, not only during initialize.
        GMMediationAdSdk.setUserInfoForSegment(userInfo);
    }

    public final void initialize() {
        if (initialized) {
            return;
        }
        // The SDK is initialised before the segment info is sent. The flag is set last, so if
        // initialisation throws, a later call tries again.
        GMMediationAdSdk.initialize(AppInfo.getContext(), buildConfig());
        setUserInfo();
        initialized = true;
    }

    /**
     * The segment info built here always carries an empty channel; setUserInfo sends the real
     * channel after initialisation.
     */
    public final GMAdConfig buildConfig() {
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        AppInfo.getChannelId3();
        userInfo.setChannel("");
        String assetName = StringConstants.INSTANCE.getText();
        Context context = AppInfo.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringHelper.decodeString(""));
        // readAsset returns an empty string on a read error, which makes the JSONObject
        // constructor throw, so the local config is null.
        String placementJson = readAsset(assetName, context);
        JSONObject configObject = null;
        try {
            configObject = new JSONObject(placementJson);
        } catch (Exception e) {
            // Invalid JSON leaves the local config unset
        }
        GMPangleOption pangleOption = buildPangleOption();
        GMGdtOption gdtOption = buildGdtOption();
        GMAdConfig initConfig = new GMAdConfig.Builder().setAppId(StringHelper.decodeString("")).setAppName(AppInfo.getAppName2()).setPrivacyConfig(new PrivacyConfig()).setConfigUserInfoForSegment(userInfo).setPangleOption(pangleOption).setGdtOption(gdtOption).setCustomLocalConfig(configObject).build();
        Intrinsics.checkNotNullExpressionValue(initConfig, StringHelper.decodeString(""));
        return initConfig;
    }

    public final GMGdtOption buildGdtOption() {
        // WeChat is reported as not installed, no open SDK version is given, and H.265 and splash
        // zoom-out are turned off.
        return new GMGdtOption.Builder().setWxInstalled(false).setOpensdkVer((String) null).setSupportH265(false).setSupportSplashZoomout(false).build();
    }

    /**
     * Lines are joined with no separator: an asset holding "{" then "\"a\":1" then "}" gives
     * "{\"a\":1}". An IOException is printed and whatever was read before it is returned.
     */
    public final String readAsset(String name, Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream stream = context.getAssets().open(name);
            Intrinsics.checkNotNullExpressionValue(stream, StringHelper.decodeString(""));
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String content = sb.toString();
        Intrinsics.checkNotNullExpressionValue(content, StringHelper.decodeString(""));
        return content;
    }

    public final GMPangleOption buildPangleOption() {
        // The title bar theme and download network types are passed as plain ints, and the keyword
        // list is empty.
        return new GMPangleOption.Builder().setIsPaid(false).setTitleBarTheme(1).setAllowShowNotify(true).setAllowShowPageWhenScreenLock(true).setDirectDownloadNetworkType(4, 3).setIsUseTextureView(true).setNeedClearTaskReset().setKeywords("").build();
    }
}
