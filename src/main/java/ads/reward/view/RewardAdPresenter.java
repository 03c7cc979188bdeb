/*
 * Holds the setup and lifecycle state for one reward ad, while subclasses decide how to show it
 * and whether it is available through showAd and isAvailable. Callers configure a presenter with
 * chained setters, each returning the same instance, before showing it. Later, release empties the
 * container and drops the activity and container references. Reward events go through notifyReward
 * to the shared AdCallbackHolder, and setListener puts a TaskBridgeStub listener into that same
 * holder. Two helpers translate an integer type code: mapAdType into another integer, and
 * normalizeByType, together with a lower-cased string, into a string from a fixed table.
 */
package ads.reward.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Locale;

import app.autostart.StringHelper;
import app.coin.bridge.TaskBridgeStub;
import app.module.app.ads.callback.AdCallbackHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base presenter for reward ads.
 */
public abstract class RewardAdPresenter {

    /**
     * Host activity, given through setActivity; release sets it back to null, so getActivity
     * returns null both before setup and after release.
     */
    public Activity activity;

    /**
     * Parent view for the ad; release calls removeAllViews on it before dropping the reference.
     */
    public ViewGroup container;

    public String rewardName;

    /**
     * Created with the object so notifyReward and setListener normally find a holder; both still
     * check for null because this public field can be reassigned.
     */
    public AdCallbackHolder callbacks = new AdCallbackHolder();

    public String slotId;

    /**
     * This class only stores and returns this flag and the display type below; it never reads them
     * itself.
     */
    public boolean skipEnabled;

    public int displayType;

    /**
     * Changed only through setRewardVerified, which returns void and so, unlike the other setters,
     * cannot be chained.
     */
    public boolean rewardVerified;

    /**
     * Starts as true, so a presenter counts as enabled until setEnabled(false) is called.
     */
    public boolean enabled = true;

    public abstract void showAd();

    public abstract boolean isAvailable();

    /**
     * Undoes setup so the presenter no longer keeps the activity or the container's child views
     * reachable; callbacks, slotId and the flags stay as they were.
     */
    public void release() {
        // A presenter that never got a container can still be released without error.
        if (container != null) {
            container.removeAllViews();
        }
        // After this, setActivity and setContainer can attach a new activity and container to the
        // same presenter.
        container = null;
        activity = null;
    }

    // Hooks for the host activity's pause and resume (ActivityLifecycleTracker); nothing to do by default.
    public void pause() {
    }

    public void resume() {
    }

    public final Activity getActivity() {
        return activity;
    }

    public final ViewGroup getContainer() {
        return container;
    }

    public final String getRewardName() {
        return rewardName;
    }

    public final String getSlotId() {
        return slotId;
    }

    public final AdCallbackHolder getCallbacks() {
        return callbacks;
    }

    public final int getDisplayType() {
        return displayType;
    }

    public final boolean isSkipEnabled() {
        return skipEnabled;
    }

    public final boolean isRewardVerified() {
        return rewardVerified;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Each chained setter stores its value and returns this, so setup reads as
     * setActivity(a).setContainer(c).setSlotId(id) on one presenter.
     */
    public final RewardAdPresenter setContainer(ViewGroup value) {
        this.container = value;
        return this;
    }

    public final RewardAdPresenter setActivity(Activity value) {
        this.activity = value;
        return this;
    }

    public final RewardAdPresenter setRewardName(String value) {
        this.rewardName = value;
        return this;
    }

    /**
     * The listener is kept in the callback holder rather than in a field here; if callbacks has
     * been set to null, the value is silently dropped.
     */
    public final RewardAdPresenter setListener(TaskBridgeStub value) {
        if (this.callbacks != null) {
            this.callbacks.setListener(value);
        }
        return this;
    }

    public final RewardAdPresenter setEnabled(boolean value) {
        this.enabled = value;
        return this;
    }

    public final RewardAdPresenter setSlotId(String value) {
        this.slotId = value;
        return this;
    }

    public final RewardAdPresenter setSkipEnabled(boolean value) {
        this.skipEnabled = value;
        return this;
    }

    public final RewardAdPresenter setDisplayType(int value) {
        this.displayType = value;
        return this;
    }

    public final RewardAdPresenter setAdType(int value) {
        return this;
    }

    public final void setRewardVerified(boolean value) {
        this.rewardVerified = value;
    }

    /**
     * Forwards a granted reward to the callback holder; the RewardItem only has to be non-null and
     * is not passed on.
     */
    public final void notifyReward(RewardItem rewardItem) {
        // Kotlin's Intrinsics.checkNotNullParameter throws a NullPointerException for a null item,
        // so a null reward never reaches callbacks.notifyReward.
        Intrinsics.checkNotNullParameter(rewardItem, StringHelper.decodeString(""));
        if (callbacks != null) {
            callbacks.notifyReward();
        }
    }

    /**
     * Maps input codes to output codes through nested ternaries: 1 to 4, 2 to 1, 4 to 5, 6 to 1, 7
     * to 0, 8 to 6, and any other code to null. For example, type 7 fails the checks for 1, 2, 4
     * and 6, matches 7 and returns 0. Inputs 2 and 6 both give 1, so the mapping cannot be
     * reversed.
     */
    public final Integer mapAdType(int type) {
        return type != 1 ? (type != 2 ? (type != 4 ? (type != 6 ? (type != 7
                ? (type != 8 ? null : Integer.valueOf(6)) : Integer.valueOf(0)) : Integer.valueOf(1))
                : Integer.valueOf(5)) : Integer.valueOf(1)) : Integer.valueOf(4);
    }

    /**
     * Looks up a string for the pair of a type code and the lower-cased value. Only types 1, 2, 4,
     * 6, 7 and 8 have tables, and each table has the same six hash cases. A null value, an unknown
     * type or a value not in the table all give null.
     */
    public final String normalizeByType(String value, int type) {
        // Locale.ROOT makes the lower-casing the same on every device, so locale rules such as
        // Turkish dotted and dotless i cannot change which case matches.
        String slot = value != null ? value.toLowerCase(Locale.ROOT) : null;
        if (value != null) {
            // Checks that toLowerCase gave a non-null result, and only when there was input to
            // lower-case.
            Intrinsics.checkNotNullExpressionValue(slot, StringHelper.decodeString(""));
        }
        // If value was null, slot is already null and stays null; otherwise the lower-cased copy
        // is kept.
        slot = slot != null ? slot : value;
        // The type branches are tested one after another, and none falls through to the next, so
        // at most one table is ever consulted.
        if (type == 1) {
            // Each branch returns null for a null value before it calls hashCode, which would
            // otherwise throw.
            if (slot == null) return null;
            // The switch first narrows by String.hashCode, then equals confirms the exact text, so
            // a different string that shares a hash still returns null instead of a wrong entry.
            switch (slot.hashCode()) {
                case -995541405:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 3432:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 87957:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 102199:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 119733:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 93498907:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                // Any hash outside the six listed cases means the value is not in this type's
                // table.
                default:
                    return null;
            }
        }
        // Same six hash cases as type 1; each case compares against and returns its own decoded
        // constant, so the result for a given value can depend on the type.
        if (type == 2) {
            if (slot == null) return null;
            switch (slot.hashCode()) {
                case -995541405:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 3432:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 87957:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 102199:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 119733:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 93498907:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                default:
                    return null;
            }
        }
        // Type 4 table, with the same hash-then-equals lookup and the same null on any miss.
        if (type == 4) {
            if (slot == null) return null;
            switch (slot.hashCode()) {
                case -995541405:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 3432:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 87957:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 102199:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 119733:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 93498907:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                default:
                    return null;
            }
        }
        // Type 6 table; mapAdType treats 6 like 2, but this method looks it up in its own separate
        // table.
        if (type == 6) {
            if (slot == null) return null;
            switch (slot.hashCode()) {
                case -995541405:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 3432:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 87957:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 102199:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 119733:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 93498907:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                default:
                    return null;
            }
        }
        // Type 7 table, checked the same way as the others.
        if (type == 7) {
            if (slot == null) return null;
            switch (slot.hashCode()) {
                case -995541405:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 3432:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 87957:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 102199:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 119733:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 93498907:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                default:
                    return null;
            }
        }
        // Type 8, the last code with a table; every code not listed above skips to the final
        // return.
        if (type == 8) {
            if (slot == null) return null;
            switch (slot.hashCode()) {
                case -995541405:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 3432:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 87957:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 102199:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 119733:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                case 93498907:
                    if (slot.equals(StringHelper.decodeString(""))) {
                        return StringHelper.decodeString("");
                    }
                    return null;
                default:
                    return null;
            }
        }
        // Codes such as 0, 3 or 5 reach this line and give null even when the value is non-null.
        return null;
    }
}
