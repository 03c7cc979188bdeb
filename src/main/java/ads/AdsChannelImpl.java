/*
 * Routes every method of the ads bridge interface to a small set of actions, mostly on
 * AdsManager.DEFAULT: preloading a slot with load, displaying one through the static show helper
 * or show$default, or asking isReady. A few methods instead go to AdManager.instance or to the
 * overlay window. Methods that take an Activity pass it straight through with no container.
 * Methods that take a ViewGroup recover the Activity from the container's context and hand the
 * container on as the place to draw. The class holds no fields, and the ARouter route annotation
 * lets callers get the implementation by path; the only ordering it imposes itself is that
 * register initializes AdManager before passing the eventer on.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.ads.IAdsChannel;

import app.coin.bridge.TaskBridgeStub;
import app.ads.AdManager;
import app.ads.LayoutIds;
import app.text.symbols.table.AdsManager;
import app.ads.sdk.core.overlay.OverlayWindow;
import app.autostart.StringHelper;
import kotlin.jvm.internal.Intrinsics;

// Each slot method loads or shows the ad of its own slot id; the int and null at the end of a show call are the default-argument mask and marker.
@Route(path = "/ads/AdsChannel")
public final class AdsChannelImpl implements IAdsChannel {
    /**
     * Does nothing with the Context, so AdManager is set up only when register runs, not here.
     */
    @Override
    public void init(Context c) {
    }


    @Override
    public void releaseSignInAd() {
        // Preloads this slot and returns at once; the slot id is decoded again on every call
        // rather than kept in a field.
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void releaseNewComerAd() {
        // The id goes into a local before load, which behaves the same as the inline form used by
        // the other preload methods.
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void showTask(Activity activity, TaskBridgeStub task) {
        // Read as a Kotlin default mask, where bit n stands for the n-th argument after the
        // receiver, 52 is 4 + 16 + 32. That sets bits 2, 4 and 5, so the container, the second
        // boolean and the int take their defaults, and the null, false and 0 written here are
        // ignored. Only the activity, slot id, first boolean true and the task are used as given.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showSignInAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        // A null container gives a null context, and the instanceof check on the next line turns
        // that null into a null activity instead of throwing.
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        // The context is cast only when it really is an Activity; a container built on another
        // context, such as an application context, passes null. Mask 48 is 16 + 32, so unlike the
        // activity-only calls the container is passed explicitly, and only the second boolean and
        // the int fall back to defaults.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void releasePunchAd() {
        // Mask 6 is 2 + 4, so the second and third arguments after the receiver use their
        // defaults. Only the slot id is given, with no activity, container or task.
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void releaseWalletRedPackageAd() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void showTaskNow(Activity activity, TaskBridgeStub task) {
        // Same call shape as showTask, mask 52, differing only in the slot id it decodes.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showNewComerAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void releaseWithdrawEarnAd() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void releaseHomePopAd() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void releaseSevenDayRewardAd() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void showTaskDelayed(Activity activity, TaskBridgeStub task) {
        // Nothing here delays the show; it runs at once, just like showTaskNow.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showPunchAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void releaseLuckCardAd() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void releasePhraseRpgAd() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void showRewardAd(Activity activity, TaskBridgeStub task) {
        // The passed activity may be null, since nothing is checked here; what show does with a
        // null activity is left to AdsManager.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showWalletRedPackageAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void releaseChargeResultAd() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void showRewardVideo(Activity activity, TaskBridgeStub task) {
        // Mask 36 is 4 + 32, so the container and the int are defaulted. Bit 4 is clear, which
        // means the second boolean true is used as written, where the mask-52 calls default it.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, true, 0, task, 36, null);
    }

    @Override
    public void showWithdrawEarnAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void hideSignIn() {
        String slotId = StringHelper.decodeString("");
        // Only preloads a slot; nothing is removed or hidden by this call.
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void hideSignInEveryDay() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void loadAd(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void hide() {
        // Displays a slot through show$default with mask 6, so only the slot id is supplied here.
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void destroyHomePopAd() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void destroyHomePopRewardAd() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void destroyWalletAd() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void destroyWalletRewardAd() {
        // Displays rather than destroys: the call is the same show$default form, with mask 6, that
        // the punch ad uses.
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void showWalletExitAd(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void releaseRewardAd() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void stop() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void showHomePopRewardAd(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showHomePopAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void preload() {
        // Three preloads run one after another on the caller's thread, each with its own decoded
        // id. A failure thrown by one load stops the ones after it.
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void showWalletRewardAd(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showSevenDayRewardAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void destroy() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void clear() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void showAd(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showLuckCardAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void refresh() {
        // Pushes the current privacy settings to AdManager.instance; no slot id or AdsManager call
        // is involved.
        AdManager.instance.updatePrivacy();
    }

    @Override
    public void release() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void dismissPopup(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showPhraseRpgAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        // Mask 32 defaults only the int, so the container and both booleans, the second being
        // true, are all taken as written.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, true, 0, task, 32, null);
    }

    @Override
    public void dispose() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void close() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void notifyClosed() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void showCoinGuide(Activity activity, TaskBridgeStub task) {
        // Identical in form to showRewardVideo, mask 36, so the second boolean true takes effect
        // here as well.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, true, 0, task, 36, null);
    }

    @Override
    public void showChargeResultAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        // Container-based like showSignInAd, but with mask 32 instead of 48, so the second boolean
        // true is honoured rather than defaulted.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, true, 0, task, 32, null);
    }

    @Override
    public void reportShow() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public boolean isReady() {
        // Reports readiness for one slot without starting a load; a caller that gets false has to
        // preload that slot through one of the load methods and then ask again.
        return AdsManager.DEFAULT.isReady(StringHelper.decodeString(""));
    }

    @Override
    public void flush() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot33() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot34() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void showHomeDialog(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showSignIn(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void showCoinPopWithActions(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void slot37() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot38() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void showCoinRewardPop(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showSignInEveryDay(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        // Uses the mask-32 form, like showChargeResultAd, so the container and the true second
        // flag both reach show.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, true, 0, task, 32, null);
    }

    @Override
    public void showType(int type, ViewGroup container, int adSize) {
        // The nested conditionals pick a literal by type: 0, 2 and 3 each pick their own, and
        // every other value, including 1 and negatives, falls through to the innermost one. The
        // choice is made before decoding, so only one string is decoded per call.
        String slotId = StringHelper.decodeString(type != 0 ? type != 2 ? type != 3 ? "" : "" : "" : "");
        // Hands the container and adSize straight to showIn. This overload takes no task and does
        // not recover an Activity from the container.
        AdsManager.DEFAULT.showIn(slotId, container, adSize);
    }

    @Override
    public void showType(int type, boolean tryTimer, ViewGroup container, int adSize, TaskBridgeStub task) {
        // Uses the same type-to-literal mapping as the three-argument showType, so the two
        // overloads must be kept in step when a type is added.
        String slotId = StringHelper.decodeString(type != 0 ? type != 2 ? type != 3 ? "" : "" : "" : "");
        Context context = container != null ? container.getContext() : null;
        // Mask 8 sets only bit 3, so the first boolean uses its default and the false passed here
        // is ignored. The container, tryTimer, adSize and the task all go through as given, which
        // makes this the only show call whose int is caller-chosen.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, slotId, container, false, tryTimer, adSize, task, 8, null);
    }

    @Override
    public void showType(Activity activity, TaskBridgeStub task) {
        // This overload needs no type; it uses the fixed mask-52 form with the caller's activity.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showType(ViewGroup container, TaskBridgeStub task) {
        Context context = container != null ? container.getContext() : null;
        // Falls back to a null activity in the same way as the other container methods, when the
        // container's context is not an Activity.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), container, true, false, 0, task, 48, null);
    }


    @Override
    public void register(Class<?> eventer) {
        // The Kotlin null check throws a NullPointerException for a null eventer before anything
        // is initialized, so a failed call leaves AdManager untouched.
        Intrinsics.checkNotNullParameter(eventer, StringHelper.decodeString(""));
        // AdManager is initialized before the eventer is registered with AdsManager, so the
        // registration only happens once the manager has been set up. Each call to register runs
        // initialize again.
        AdManager.instance.initialize();
        AdsManager.DEFAULT.register(eventer);
    }

    @Override
    public boolean checkView(Activity activity, View view) {
        // The two-argument form removes the view from the empty overlay and returns the overlay's
        // boolean unchanged.
        return OverlayWindow.Holder.instance.getEmptyOverlay().removeView(activity, view);
    }

    @Override
    public boolean checkView(Context context, Activity activity, View view) {
        // The three-argument form shows the view on that same overlay, taking a separate context
        // as well as the activity, and again returns the overlay's result as is.
        return OverlayWindow.Holder.instance.getEmptyOverlay().showOverlay(context, activity, view);
    }

    @Override
    public void slot41() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot42() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot43(Activity activity, TaskBridgeStub task) {
        // The activity is used as given, and the mask-52 rules leave the container and the int at
        // their defaults.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void show(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot44() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot44(Activity activity, TaskBridgeStub task) {
        // This overload and the no-argument slot44 share a name but do different work: one
        // displays, the other only preloads.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void loadHomePopAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        // Named as a load, but it displays the slot into the container using the mask-48 show
        // form.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot45() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot46() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot47() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot48() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot48(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void loadWalletAd(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot49() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot50() {
        // No slot id here; this forwards user info to AdManager.instance and does not touch
        // AdsManager.
        AdManager.instance.setUserInfo();
    }

    @Override
    public void slot50(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void showBanner(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public boolean isRewardAdReady() {
        // Asks only whether one slot is ready, in the same way as isReady, differing in the
        // decoded id.
        return AdsManager.DEFAULT.isReady(StringHelper.decodeString(""));
    }

    @Override
    public View inflate(Context context) {
        // A null context returns null instead of throwing. Inflating with a null root attaches
        // nothing and drops the layout's own root layout parameters, so the caller must add the
        // view to a parent itself.
        return context == null ? null : LayoutInflater.from(context).inflate(LayoutIds.layoutIdTwo, null);
    }

    @Override
    public void slot52(Activity activity, TaskBridgeStub task) {
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void attrFlagsB(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot53() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot54() {
        String slotId = StringHelper.decodeString("");
        // Displays through show$default with mask 6, so only the local slot id is supplied.
        AdsManager.show$default(AdsManager.DEFAULT, slotId, null, 0, 6, null);
    }

    @Override
    public void slot55() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot56() {
        // Mask 2 sets only bit 1, so the second argument is defaulted while the int 1 is passed
        // explicitly, unlike the other show$default calls where 6 also defaults that int.
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 1, 2, null);
    }

    @Override
    public void slot57() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot58() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot59() {
        AdsManager.DEFAULT.load(StringHelper.decodeString(""));
    }

    @Override
    public void slot59(int adSize) {
        // Also mask 2, so the caller's adSize is used as given while the argument before it is
        // still defaulted.
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, adSize, 2, null);
    }

    @Override
    public void slot59(Activity activity, TaskBridgeStub task) {
        // The third slot59 overload, selected by its Activity and task parameters, displays with
        // the standard mask-52 form.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, false, 0, task, 52, null);
    }

    @Override
    public void getSplashChannel(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        // Despite the getter-style name, this returns nothing and displays the slot into the given
        // container.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot60() {
        String slotId = StringHelper.decodeString("");
        AdsManager.DEFAULT.load(slotId);
    }

    @Override
    public void slot61() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot61(Activity activity, TaskBridgeStub task) {
        // Mask 36 here, so, like showRewardVideo, the second boolean true is used rather than
        // defaulted.
        AdsManager.show(AdsManager.DEFAULT, activity, StringHelper.decodeString(""), null, true, true, 0, task, 36, null);
    }

    @Override
    public void loadBanner(ViewGroup adViewGroup, TaskBridgeStub task) {
        Context context = adViewGroup != null ? adViewGroup.getContext() : null;
        // Another container-based display with mask 48; a container whose context is not an
        // Activity still gets the ad drawn into it, with a null activity.
        AdsManager.show(AdsManager.DEFAULT, context instanceof Activity ? (Activity) context : null, StringHelper.decodeString(""), adViewGroup, true, false, 0, task, 48, null);
    }

    @Override
    public void slot62() {
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }

    @Override
    public void slot63() {
        // The last slot method, displayed through show$default with mask 6 like slot62 above.
        AdsManager.show$default(AdsManager.DEFAULT, StringHelper.decodeString(""), null, 0, 6, null);
    }
}
