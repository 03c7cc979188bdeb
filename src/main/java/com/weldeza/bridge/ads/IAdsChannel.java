/*
 * Declares the ads service that other modules look up through ARouter as an IProvider. Callers
 * pass an Activity or a ViewGroup container, plus a TaskBridgeStub listener, to show an ad. The
 * release, hide and destroy methods take no arguments. Only the default methods carry code: each
 * one forwards to inflate(Context) or to one of the two checkView overloads. An implementation
 * therefore supplies those three, and every alias follows them.
 */
package com.weldeza.bridge.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.coin.bridge.TaskBridgeStub;

/**
 * Ads. Every slot id is a hidden string, so the scene names below come from the callers;
 * the members still called slotNN have no caller in the code.
 */
public interface IAdsChannel extends IProvider {

    // Load, release and tear-down.

    void preload();

    void refresh();

    void releaseSignInAd();

    void releaseNewComerAd();

    void releasePunchAd();

    void releaseWalletRedPackageAd();

    void releaseWithdrawEarnAd();

    void releaseHomePopAd();

    void releaseSevenDayRewardAd();

    void releaseLuckCardAd();

    void releasePhraseRpgAd();

    void releaseChargeResultAd();

    void hideSignIn();

    void hideSignInEveryDay();

    void hide();

    void destroyHomePopAd();

    void destroyHomePopRewardAd();

    void destroyWalletAd();

    void destroyWalletRewardAd();

    void releaseRewardAd();

    void stop();

    void destroy();

    void clear();

    void release();

    void dispose();

    void close();

    void notifyClosed();

    void reportShow();

    void flush();

    /**
     * One of two readiness checks here; isReady() further down is a separate abstract method, so
     * an implementation answers each on its own.
     */
    boolean isRewardAdReady();

    // Show in an Activity.

    void showTask(Activity activity, TaskBridgeStub listener);

    void showTaskNow(Activity activity, TaskBridgeStub listener);

    void showTaskDelayed(Activity activity, TaskBridgeStub listener);

    void showRewardAd(Activity activity, TaskBridgeStub listener);

    void showRewardVideo(Activity activity, TaskBridgeStub listener);

    void loadAd(Activity activity, TaskBridgeStub listener);

    void showWalletExitAd(Activity activity, TaskBridgeStub listener);

    void showHomePopRewardAd(Activity activity, TaskBridgeStub listener);

    void showWalletRewardAd(Activity activity, TaskBridgeStub listener);

    /**
     * Abstract, unlike the three-argument showAd(Context, Activity, View) below, which is a
     * default forwarding to checkView; the argument types of a call pick which one runs.
     */
    void showAd(Activity activity, TaskBridgeStub listener);

    void dismissPopup(Activity activity, TaskBridgeStub listener);

    void showCoinGuide(Activity activity, TaskBridgeStub listener);

    void showHomeDialog(Activity activity, TaskBridgeStub listener);

    void showCoinPopWithActions(Activity activity, TaskBridgeStub listener);

    void showCoinRewardPop(Activity activity, TaskBridgeStub listener);

    // Show in a container.

    void showSignInAd(ViewGroup container, TaskBridgeStub listener);

    void showNewComerAd(ViewGroup container, TaskBridgeStub listener);

    void showPunchAd(ViewGroup container, TaskBridgeStub listener);

    void showWalletRedPackageAd(ViewGroup container, TaskBridgeStub listener);

    void showWithdrawEarnAd(ViewGroup container, TaskBridgeStub listener);

    void showHomePopAd(ViewGroup container, TaskBridgeStub listener);

    void showSevenDayRewardAd(ViewGroup container, TaskBridgeStub listener);

    void showLuckCardAd(ViewGroup container, TaskBridgeStub listener);

    void showPhraseRpgAd(ViewGroup container, TaskBridgeStub listener);

    void showChargeResultAd(ViewGroup container, TaskBridgeStub listener);

    void showSignIn(ViewGroup container, TaskBridgeStub listener);

    void showSignInEveryDay(ViewGroup container, TaskBridgeStub listener);

    /**
     * Overloaded by the default show(Activity, View), which forwards to checkView(Activity, View);
     * a call with a ViewGroup and a listener reaches this abstract one.
     */
    void show(ViewGroup container, TaskBridgeStub listener);

    void loadHomePopAd(ViewGroup container, TaskBridgeStub listener);

    void loadWalletAd(ViewGroup container, TaskBridgeStub listener);

    void showBanner(ViewGroup container, TaskBridgeStub listener);

    void attrFlagsB(ViewGroup container, TaskBridgeStub listener);

    void getSplashChannel(ViewGroup container, TaskBridgeStub listener);

    void loadBanner(ViewGroup container, TaskBridgeStub listener);

    /**
     * The only view factory: createView, createAdView and showSignRelationTask return its result
     * as is, so a null here reaches their callers too.
     */
    View inflate(Context context);

    /**
     * Backs four default aliases; a change to this method changes what all four return.
     */
    boolean checkView(Context context, Activity activity, View view);

    /**
     * Separate from the three-argument overload and backs its own four aliases, so overriding one
     * checkView leaves the other's aliases as they were.
     */
    boolean checkView(Activity activity, View view);

    // Implemented by AdsChannelImpl, no caller in the code.

    boolean isReady();

    void slot33();

    void slot34();

    void slot37();

    void slot38();

    /**
     * First of four showType overloads, told apart only by their parameter lists: this one takes a
     * type, a container and an ad size but no listener.
     */
    void showType(int type, ViewGroup container, int adSize);

    /**
     * Adds a boolean flag and a listener to the previous form.
     */
    void showType(int type, boolean tryTimer, ViewGroup container, int adSize, TaskBridgeStub listener);

    void showType(Activity activity, TaskBridgeStub listener);

    void showType(ViewGroup container, TaskBridgeStub listener);

    void register(Class<?> eventer);

    void slot41();

    void slot42();

    void slot43(Activity activity, TaskBridgeStub listener);

    void slot44();

    void slot44(Activity activity, TaskBridgeStub listener);

    void slot45();

    void slot46();

    void slot47();

    void slot48();

    void slot48(Activity activity, TaskBridgeStub listener);

    void slot49();

    void slot50();

    void slot50(Activity activity, TaskBridgeStub listener);

    void slot52(Activity activity, TaskBridgeStub listener);

    void slot53();

    void slot54();

    void slot55();

    void slot56();

    void slot57();

    void slot58();

    void slot59();

    /**
     * slot59 has three forms: no arguments, an int ad size, and an Activity with a listener; each
     * is abstract and implemented separately.
     */
    void slot59(int adSize);

    void slot59(Activity activity, TaskBridgeStub listener);

    void slot60();

    void slot61();

    void slot61(Activity activity, TaskBridgeStub listener);

    void slot62();

    void slot63();

    // The callers' other names for inflate(Context).

    default View createView(Context context) {
        // Returns inflate(context) unchanged; override inflate, not this alias, so all three names
        // stay in step.
        return inflate(context);
    }

    default View createAdView(Context context) {
        return inflate(context);
    }

    default View showSignRelationTask(Context context) {
        return inflate(context);
    }

    // The callers' other names for checkView(Context, Activity, View).

    default boolean showAd(Context context, Activity activity, View view) {
        // Passes all three arguments through to checkView and returns its answer, as do the three
        // aliases after it.
        return checkView(context, activity, view);
    }

    default boolean showAdView(Context context, Activity activity, View view) {
        return checkView(context, activity, view);
    }

    default boolean loadAds(Context context, Activity activity, View view) {
        return checkView(context, activity, view);
    }

    default boolean showSignRelationTaskBrief(Context context, Activity activity, View view) {
        return checkView(context, activity, view);
    }

    // The callers' other names for checkView(Activity, View).

    default boolean showAds(Activity activity, View view) {
        // Forwards to the two-argument checkView; show, hideAd and dismissSignDialog below do the
        // same, so all four return the same boolean for the same arguments.
        return checkView(activity, view);
    }

    /**
     * Named show but returns a boolean and overloads the abstract show(ViewGroup, TaskBridgeStub);
     * only the argument types choose between them.
     */
    default boolean show(Activity activity, View view) {
        return checkView(activity, view);
    }

    default boolean hideAd(Activity activity, View view) {
        return checkView(activity, view);
    }

    default boolean dismissSignDialog(Activity activity, View view) {
        return checkView(activity, view);
    }
}
