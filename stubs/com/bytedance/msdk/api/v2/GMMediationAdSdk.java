// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new CopyOnWriteArrayList<>();
    private static volatile boolean configLoaded;

    /** With no server to fetch from, the local config counts as loaded at once. */
    public static void initialize(Context context, GMAdConfig adConfig) {
        configLoaded = true;
        for (GMSettingConfigCallback callback : callbacks) {
            callback.configLoad();
        }
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    public static void updatePrivacyConfig(GMPrivacyConfig config) {
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment info) {
    }

    /** Answers a load request: there is never an ad, so the fail callback runs on the main thread. */
    public static void noAd(Runnable fail) {
        new Handler(Looper.getMainLooper()).post(fail);
    }

    public static AdError noAdError() {
        return new AdError(20005, "no ad");
    }
}
