/*
 * Drives one splash ad through loading, showing and teardown, and reports timing, network and
 * price details of each step to analytics. showAd either shows an ad that is already loaded or
 * starts a new request: pendingLogs records it, a SplashAdLoader is built once with load and show
 * callbacks that log events and signal the task bridge, and then the load begins. displayAd checks
 * the gates and performs the actual show, and finishAd logs a closing event, passes the price to
 * the bridge and frees the loader when the ad is dismissed or skipped. The fields uploading,
 * handler, cachedLogs and requestStartTime are set by pendingLogs and read by every logging path,
 * so pendingLogs has to run before a load starts.
 */
package app.core.app.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import org.bun.mittmdid.help.MiitHelper;

import app.analytics.AnalyticsEventsKt;
import app.analytics.EventReporter;
import app.coin.bridge.TaskBridgeStub;
import app.module.app.ads.callback.AdCallbackHolder;
import ads.reward.view.RewardAdPresenter;
import app.util.codec.DigestHex;
import app.util.codec.TextMapper;
import ad.loader.SplashAdLoader;
import app.device.util.RandomStrings;
import app.core.main.storage.StorageHelper;
import app.autostart.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdPresenter extends RewardAdPresenter{
    /**
     * Holds the loader from the first load request until finishAd clears it. release() frees the
     * loader but keeps this reference.
     */
    public SplashAdLoader adLoader;
    /**
     * Hex digest set for each request by pendingLogs and passed as the first argument of every
     * analytics call. It stays null if hashing throws.
     */
    public String uploading;
    /**
     * Set by pendingLogs. Every event's elapsed-milliseconds value is measured from this moment.
     */
    public long requestStartTime;
    /**
     * Set from the first pendingLogs argument, which showAd fills with the slot id. It is
     * normalized into the type argument of each log.
     */
    public String handler;
    /**
     * Set from the second pendingLogs argument, which showAd fills with the reward name.
     */
    public String cachedLogs;

    /**
     * Runs from onAdDismiss and onAdSkip. It gathers the shown ad's price details first, because
     * the loader is released and dropped at the end.
     */
    public final void finishAd() {
        SplashAdLoader splashAdLoader = adLoader;
        GMSplashAd ad = splashAdLoader != null ? splashAdLoader.getSplashAd() : null;
        long elapsedMs = System.currentTimeMillis() - requestStartTime;
        String ecpm = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getPreEcpm() : null;
        String rid = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null;
        Integer reqBiddingType = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getReqBiddingType() : null;
        String evt = uploading;
        String slot = cachedLogs;
        String type = TextMapper.normalize(handler, false, 2, null);
        String net = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null;
        String netName = normalizeByType(net, 1);
        Integer mapped = mapAdType(1);
        String mappedType = mapped != null ? mapped.toString() : null;
        String uuid = MiitHelper.getOAID();
        // parseEcpm returns null for a string that won't parse, so cpm can be null even when ecpm
        // is not.
        Double cpm = ecpm != null ? parseEcpm(ecpm) : null;

        // Bidding type 1 or 2 gives flag 1, and any other value or null gives 0. For example, type
        // 2 gives 1 and type 0 gives 0.
        int biddingFlag = (reqBiddingType != null && reqBiddingType == 1 || reqBiddingType != null && reqBiddingType == 2) ? 1 : 0;
        AnalyticsEventsKt.logAlternateEvent$default(evt, slot, type, elapsedMs, rid, netName, mappedType, StringHelper.decodeString(""), null, uuid, cpm, biddingFlag, 256, null);
        AdCallbackHolder cb = getCallbacks();
        if (cb != null) {
            TaskBridgeStub bridge = cb.getBridge();
            if (bridge != null) {
                // The bridge receives the raw price string and the network rit id, not the parsed
                // cpm.
                bridge.resetWith(ecpm, rid);
            }
        }
        SplashAdLoader loader = adLoader;
        if (loader != null) {
            loader.release();
        }
        // Clearing the field makes isAvailable return false and makes the next showAd build a
        // fresh loader.
        adLoader = null;
    }

    @Override
    public void showAd() {
        // Returns silently if the reward name, container or activity is missing, and in that case
        // nothing is logged.
        String rId = getRewardName();
        if (rId == null) return;
        ViewGroup container = getContainer();
        if (container == null) return;
        Activity act = getActivity();
        if (act == null) return;
        SplashAdLoader loader = adLoader;
        GMSplashAd readyAd = loader != null ? loader.getSplashAd() : null;
        boolean isReady = readyAd != null && readyAd.isReady();
        // A ready ad that was loaded earlier is shown at once with preloaded set to true, and no
        // new request is made.
        if (isReady) {
            displayAd(true);
        } else {
            // The reward-verified flag works as an in-flight marker. It is set here and cleared by
            // the timeout, fail and success callbacks, so a second call during a load returns
            // early.
            if (isSkipEnabled() || isRewardVerified() ) return;
            setRewardVerified(true);

            // Resets the timer and the request digest before the load, so the callbacks' elapsed
            // times cover this request only.
            pendingLogs(getSlotId(), rId);
            SplashAdLoader activeLoader = adLoader;
            // The loader and its callbacks are created only when none exists. A later call reuses
            // the same loader and calls load again.
            if (activeLoader == null) {
                activeLoader = new SplashAdLoader(act, false, new GMSplashAdLoadCallback() {
                    @Override
                    public void onAdLoadTimeout() {
                        // Clears the in-flight flag so the next showAd can retry.
                        setRewardVerified(false);
                        EventReporter.logEvent$default(StringHelper.decodeString(""), TextMapper.normalize(handler, false, 2, null), null, null, null, null, null, null, null, null, null, 2044, null);
                        AdCallbackHolder cb = getCallbacks();
                        if (cb != null) {
                            TaskBridgeStub bridge = cb.getBridge();
                            if (bridge != null) {
                                bridge.reset();
                            }
                        }
                    }

                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        // Kotlin-style null check that throws if the SDK passes a null error.
                        Intrinsics.checkNotNullParameter(adError, StringHelper.decodeString(""));
                        setRewardVerified(false);
                        long elapsedMs = System.currentTimeMillis() - requestStartTime;
                        EventReporter.logEvent$default(StringHelper.decodeString(""), TextMapper.normalize(handler, false, 2, null), null, null, null, null, null, null, null, null, null, 2044, null);

                        String evt = uploading;
                        String slot = cachedLogs;
                        String type = TextMapper.normalize(handler, false, 2, null);
                        // The SDK error code is reported as a string.
                        String rprcid = String.valueOf(adError.code);
                        String adnName = null;
                        String deviceId = MiitHelper.getOAID();
                        String eventLabel = StringHelper.decodeString("");
                        Double rwdActionType = null;
                        Integer rwdActionContent = null;

                        // The values 800 here and 2044 on the earlier log calls are passed as the
                        // trailing mask argument of these default-argument helpers.
                        AnalyticsEventsKt.logEventBasic$default(evt, slot, type, elapsedMs, rprcid, adnName, deviceId, eventLabel, rwdActionType, rwdActionContent, 800, null);
                        AdCallbackHolder cb = getCallbacks();
                        if (cb != null) {
                            TaskBridgeStub bridge = cb.getBridge();
                            if (bridge != null) {
                                bridge.reset();
                            }
                        }
                    }

                    @Override
                    public void onSplashAdLoadSuccess() {
                        // The in-flight flag is cleared before anything else, so a retry is
                        // possible even if the code below throws.
                        setRewardVerified(false);
                        long elapsedMs = System.currentTimeMillis() - requestStartTime;
                        EventReporter.logEvent$default(StringHelper.decodeString(""), TextMapper.normalize(handler, false, 2, null), null, null, null, null, null, null, null, null, null, 2044, null);
                        AnalyticsEventsKt.logEventBasic$default(uploading, cachedLogs, TextMapper.normalize(handler, false, 2, null), elapsedMs, StringHelper.decodeString(""), null, MiitHelper.getOAID(), StringHelper.decodeString(""), null, null, 800, null);
                        AdCallbackHolder cb = getCallbacks();
                        if (cb != null) {
                            TaskBridgeStub bridge = cb.getBridge();
                            if (bridge != null) {
                                bridge.pause();
                            }
                        }
                        // A loaded ad is shown only while the presenter is enabled. Otherwise it
                        // stays in the loader until showAd finds it ready.
                        if (isEnabled()) {
                            displayAd(false);
                        }
                    }
                }, new GMSplashAdListener() {
                    @Override
                    public void onAdShowFail(AdError adError) {
                        // A show failure only flushes the bridge. The loader is kept and finishAd
                        // does not run.
                        Intrinsics.checkNotNullParameter(adError, StringHelper.decodeString(""));
                        AdCallbackHolder cb = getCallbacks();
                        if (cb != null) {
                            TaskBridgeStub bridge = cb.getBridge();
                            if (bridge != null) {
                                bridge.flush();
                            }
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        // Dismiss and skip share finishAd, which logs the closing event and frees
                        // the loader.
                        finishAd();
                    }

                    @Override
                    public void onAdSkip() {
                        finishAd();
                    }

                    @Override
                    public void onAdClicked() {
                        // Builds the same fields as finishAd but logs through logEventFull with
                        // mask 7424, then refreshes the bridge.
                        SplashAdLoader splashAdLoader = adLoader;
                        GMSplashAd ad = splashAdLoader != null ? splashAdLoader.getSplashAd() : null;
                        long elapsedMs = System.currentTimeMillis() - requestStartTime;
                        Integer reqbFlag = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getReqBiddingType() : null;

                        String evtId = uploading;
                        String slotId = cachedLogs;
                        String adType = TextMapper.normalize(handler, false, 2, null);
                        String adRit = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null;
                        String adName = normalizeByType(ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null, 1);
                        Integer mapped = mapAdType(1);
                        String adCodeId = mapped != null ? mapped.toString() : null;

                        String deviceId = MiitHelper.getOAID();
                        Double ecpmVal = ad != null && ad.getShowEcpm() != null && ad.getShowEcpm().getPreEcpm() != null ? parseEcpm(ad.getShowEcpm().getPreEcpm()) : null;
                        // Same bidding rule as in finishAd: 1 or 2 gives 1, anything else or null
                        // gives 0.
                        int biddingFlag = (reqbFlag != null && reqbFlag == 1) || (reqbFlag != null && reqbFlag == 2) ? 1 : 0;
                        AnalyticsEventsKt.logEventFull$default(evtId, slotId, adType, elapsedMs, adRit, adName, adCodeId, StringHelper.decodeString(""), null, deviceId, null, null, null, ecpmVal, biddingFlag, 7424, null);
                        AdCallbackHolder cb = getCallbacks();
                        if (cb != null) {
                            TaskBridgeStub bridge = cb.getBridge();
                            if (bridge != null) {
                                bridge.refresh();
                            }
                        }
                    }

                    @Override
                    public void onAdShow() {
                        // Mirrors onAdClicked but uses logAlternateEventFull and finishes with
                        // notifyChange on the bridge.
                        SplashAdLoader splashAdLoader = adLoader;
                        GMSplashAd ad = splashAdLoader != null ? splashAdLoader.getSplashAd() : null;
                        long elapsedMs = System.currentTimeMillis() - requestStartTime;
                        Integer reqbFlag = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getReqBiddingType() : null;

                        String evtId = uploading;
                        String slotId = cachedLogs;
                        String adType = TextMapper.normalize(handler, false, 2, null);
                        String adRit = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null;
                        String adName = normalizeByType(ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null, 1);
                        Integer mapped = mapAdType(1);
                        String adCodeId = mapped != null ? mapped.toString() : null;

                        String deviceId = MiitHelper.getOAID();
                        Double ecpmVal = ad != null && ad.getShowEcpm() != null && ad.getShowEcpm().getPreEcpm() != null ? parseEcpm(ad.getShowEcpm().getPreEcpm()) : null;
                        int biddingFlag = (reqbFlag != null && reqbFlag == 1) || (reqbFlag != null && reqbFlag == 2) ? 1 : 0;
                        AnalyticsEventsKt.logAlternateEventFull$default(evtId, slotId, adType, elapsedMs, adRit, adName, adCodeId, StringHelper.decodeString(""), null, deviceId, null, null, null, ecpmVal, biddingFlag, 7424, null);
                        AdCallbackHolder cb = getCallbacks();
                        if (cb != null) {
                            TaskBridgeStub bridge = cb.getBridge();
                            if (bridge != null) {
                                bridge.notifyChange();
                            }
                        }
                    }
                });
                // Stored before load starts, so callbacks fired during loading read this loader
                // through adLoader.
                adLoader = activeLoader;
            }
            // Loads with the reward name. When the loader is reused, the id can differ from the
            // earlier load.
            activeLoader.load(rId);

            // Logged right after the load is started, without waiting for any callback.
            EventReporter.logEvent$default(StringHelper.decodeString(""), TextMapper.normalize(handler, false, 2, null), null, null, null, null, null, null, null, null, null, 2044, null);
        }
    }


    @Override
    public boolean isAvailable() {
        // True only when a loader exists, it holds an ad, and that ad reports ready.
        SplashAdLoader loader = adLoader;
        if (loader != null) {
            GMSplashAd ad = loader.getSplashAd();
            if (ad != null) {
                return ad.isReady();
            }
        }
        return false;
    }

    @Override
    public void release() {
        // Superclass cleanup runs first and then the loader is freed. Unlike finishAd, the field
        // keeps its reference.
        super.release();
        SplashAdLoader splashAdLoader = adLoader;
        if (splashAdLoader != null) {
            splashAdLoader.release();
        }
    }

    /**
     * Used both for preloaded ads (true, from showAd) and for freshly loaded ads (false, from
     * onSplashAdLoadSuccess).
     */
    public void displayAd(boolean preloaded) {
        // A disabled presenter returns before any logging, so neither branch below records an
        // event.
        if (!isEnabled()) return;
        SplashAdLoader loader = adLoader;
        GMSplashAd splashAd = loader != null ? loader.getSplashAd() : null;
        boolean isReady = splashAd != null && splashAd.isReady();
        if (isReady) {
            // Without the stored flag, an ad from the matching network is not shown
            if (!StorageHelper.instance.contains(StringHelper.decodeString(""))) {
                if (Intrinsics.areEqual(splashAd.getShowEcpm() != null ? splashAd.getShowEcpm().getAdnName() : null, StringHelper.decodeString(""))) {
                    return;
                }
            }
            // The ad is attached to the current container, and the duration is taken after the
            // show call returns.
            splashAd.showAd(getContainer());
            long durationMs = System.currentTimeMillis() - requestStartTime;
            SplashAdLoader splashAdLoader = adLoader;
            GMSplashAd shownAd = splashAdLoader != null ? splashAdLoader.getSplashAd() : null;
            Integer reqBiddingType = (shownAd != null && shownAd.getShowEcpm() != null) ? shownAd.getShowEcpm().getReqBiddingType() : null;

            String evtId = uploading;
            String slotId = cachedLogs;
            String adType = TextMapper.normalize(handler, false, 2, null);
            String adRit = splashAd.getShowEcpm() != null ? splashAd.getShowEcpm().getAdNetworkRitId() : null;
            String adName = normalizeByType(splashAd.getShowEcpm() != null ? splashAd.getShowEcpm().getAdnName() : null, 1);
            Integer mapped = mapAdType(1);
            String adCodeId = mapped != null ? mapped.toString() : null;

            String deviceId = MiitHelper.getOAID();
            String rwdActionType = StringHelper.decodeString(preloaded ? "" : "");
            String rwdActionContent = null;
            // The flag is 1 for bidding types 1 or 2, and 0 otherwise or when no price info is
            // present.
            int biddingFlag = (reqBiddingType != null && reqBiddingType == 1) || (reqBiddingType != null && reqBiddingType == 2) ? 1 : 0;
            // The price comes from the same splashAd object that was shown and is null when
            // missing or unparsable.
            Double ecpmValue = (splashAd.getShowEcpm() != null && splashAd.getShowEcpm().getPreEcpm() != null) ? parseEcpm(splashAd.getShowEcpm().getPreEcpm()) : null;

            AnalyticsEventsKt.logEventExtended$default(evtId, slotId, adType, durationMs, adRit, adName, adCodeId, rwdActionType, rwdActionContent, deviceId, ecpmValue, biddingFlag, 256, null);
        } else {
            // The not-ready case logs one event with no type, using mask 2046 instead of 2044.
            EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        }
    }

    /**
     * Stores the first argument in handler and the second in cachedLogs, then stamps the start
     * time. Every later elapsed value counts from here.
     */
    public final void pendingLogs(String handler, String cachedLogs) {
        this.cachedLogs = cachedLogs;
        this.handler = handler;
        this.requestStartTime = System.currentTimeMillis();

        // The seed is ten random alphanumerics followed by the start time in milliseconds, for
        // example "aB3dE9fG1h" plus "12345". Adding randomness to the time keeps digests distinct
        // for requests in the same millisecond.
        String seed = RandomStrings.randomAlphanumeric(10) + this.requestStartTime;
        String digest = null;
        // Any hashing failure is swallowed, and uploading then becomes null for this request.
        try { digest = DigestHex.hash(seed); } catch (Exception ignored) {}
        uploading = digest;
    }

    /**
     * Returns the parsed number or null. For example, "12.5" gives 12.5, while "abc" or a null
     * input gives null, because the thrown exception is caught.
     */
    public final Double parseEcpm(String cpm) {
        Double ecpmValue = null;
        try {
            ecpmValue = Double.parseDouble(cpm);
        } catch (Exception e) {
        }
        return ecpmValue;
    }
}
