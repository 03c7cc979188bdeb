/*
 * Answers the ad SDK's privacy questions by overriding GMPrivacyConfig. Phone-state access follows
 * the runtime permission check, IMEIs come from ActionKeys, and location is always refused.
 * Programmatic recommendation is read once from StorageHelper in the constructor. The other
 * getters return the base-class result, and object results pass through a Kotlin null check that
 * throws NullPointerException on null. Because the flag is captured at construction, a changed
 * setting takes effect only through a new instance, which AdManager.updatePrivacy creates.
 */
package app.ads;

import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.List;

import app.autostart.StringHelper;
import app.core.main.storage.StorageHelper;

import kotlin.jvm.internal.Intrinsics;

import base.device.identity.ActionKeys;
import app.device.AppInfo;

public final class PrivacyConfig extends GMPrivacyConfig {
    /**
     * Fixed for this instance's lifetime, since only the constructor assigns it.
     */
    public final boolean programmaticRecommend;

    @Override
    public boolean isCanUsePhoneState() {
        // True only for PERMISSION_GRANTED; a denied or any other result gives false.
        return PermissionChecker.checkSelfPermission(AppInfo.getContext(), StringHelper.decodeString("")) == PermissionChecker.PERMISSION_GRANTED;
    }

    @Override
    public List<String> getDevImeis() {
        // The list from ActionKeys is returned as is; a null result throws instead of reaching the
        // SDK.
        List<String> imeiList = ActionKeys.getImeis(AppInfo.getContext());
        Intrinsics.checkNotNullExpressionValue(imeiList, StringHelper.decodeString(""));
        return imeiList;
    }

    @Override
    public boolean isCanUseLocation() {
        // Location is refused whatever permissions the app holds.
        return false;
    }

    @Override
    public boolean appList() {
        return super.appList();
    }

    @Override
    public GMAdConstant.ADULT_STATE getAgeGroup() {
        GMAdConstant.ADULT_STATE ageGroup = super.getAgeGroup();
        Intrinsics.checkNotNullExpressionValue(ageGroup, StringHelper.decodeString(""));
        return ageGroup;
    }

    @Override
    public String getAndroidId() {
        String androidId = super.getAndroidId();
        Intrinsics.checkNotNullExpressionValue(androidId, StringHelper.decodeString(""));
        return androidId;
    }

    @Override
    public List<String> getAppList() {
        List<String> appList = super.getAppList();
        Intrinsics.checkNotNullExpressionValue(appList, StringHelper.decodeString(""));
        return appList;
    }

    @Override
    public String getDevOaid() {
        String devOaid = super.getDevOaid();
        Intrinsics.checkNotNullExpressionValue(devOaid, StringHelper.decodeString(""));
        return devOaid;
    }

    @Override
    public String getMacAddress() {
        String macAddress = super.getMacAddress();
        Intrinsics.checkNotNullExpressionValue(macAddress, StringHelper.decodeString(""));
        return macAddress;
    }

    @Override
    public boolean isAdult() {
        return super.isAdult();
    }

    @Override
    public boolean isCanUseMacAddress() {
        return super.isCanUseMacAddress();
    }

    @Override
    public boolean isCanUseOaid() {
        return super.isCanUseOaid();
    }

    @Override
    public boolean isCanUseWifiState() {
        return super.isCanUseWifiState();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }

    @Override
    public boolean isLimitPersonalAds() {
        return super.isLimitPersonalAds();
    }

    public PrivacyConfig() {
        // Defaults to true when no value has been stored.
        this.programmaticRecommend = StorageHelper.instance.getBoolean(StringHelper.decodeString(""), true);
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return this.programmaticRecommend;
    }
}
