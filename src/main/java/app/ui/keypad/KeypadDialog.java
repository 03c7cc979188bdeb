/*
 * Shows a dialog of seven tappable slots, marks the first startIndex of them, and lets the user
 * pick one slot up to a limit set by startIndex and the exclusive flag. onCreate builds the slot
 * list and tags, then marks slots and wires clicks. onClick maps a view to its tag and passes it
 * to onSlotSelected, which checks the limit, may show a hint, logs an event and calls
 * requestRewardAd. The requesting flag, shared with the ad callbacks, keeps a second reward ad
 * from starting while one is pending. When the ad reports its result, deliverResult dismisses the
 * dialog, which also releases the ads channel, and passes amount, key and slot tag to
 * resultCallback.
 */
package app.ui.keypad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.coin.bridge.TaskBridgeStub;
import app.core.app.ui.KeypadIds;
import app.core.app.ui.Layouts;
import app.autostart.StringHelper;
import app.ui.dialog.BaseDialog;
import app.core.app.widget.dialog.base.HintDialog;
import app.device.util.ToastDisplay;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import app.device.AppInfo;

/**
 * Dialog with seven numbered slots; picking an allowed slot plays a reward ad
 * and hands the reward result to the callback.
 */
public final class KeypadDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Used for the hint dialog and, when it is an Activity, as the host for the reward ad.
     */
    public final Context hostContext;
    /**
     * Count of slots marked on open and the basis of the selection limit: slot tags up to
     * startIndex are accepted in exclusive mode, up to startIndex + 1 otherwise.
     */
    public final int startIndex;
    public final boolean exclusive;
    /**
     * Slot text views in order, so index i holds the view of the slot tagged i + 1; null until
     * initSlots runs.
     */
    public ArrayList<TextView> attrFlagsB;
    /**
     * Set when a reward ad request starts and cleared by the ad's resume or dispose callbacks;
     * while set, new requests and the hint are skipped.
     */
    public boolean requesting;
    /**
     * Receives the ad amount, the resource key and the chosen slot tag; when null, a delivered
     * result is dropped.
     */
    public final Function3<Double, String, Integer, Unit> resultCallback;


    public KeypadDialog(Context context, int startIndex, boolean singleMode, Function3<? super Double, ? super String, ? super Integer, Unit> callback) {
        // View.inflate with a root attaches the layout to the new FrameLayout and returns that
        // FrameLayout, which becomes the dialog's content view.
        super(context, View.inflate(context, Layouts.dialog_keypad, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.hostContext = context;
        this.startIndex = startIndex;
        this.exclusive = singleMode;
        // The wildcard callback is cast to the exact type it is stored as; generics are erased, so
        // this unchecked cast always succeeds.
        this.resultCallback = (Function3<Double, String, Integer, Unit>) callback;

        // When invoked, shows a toast if isUnlocked returns false, which with the current
        // isUnlocked is every time.
        final class UnavailableNotice extends Lambda implements Function0 {
            public UnavailableNotice() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                if (!KeypadDialog.access$isUnlocked(KeypadDialog.this)) {
                    Context ctx = AppInfo.Companion.getContext();
                    ToastDisplay.show(ctx, StringHelper.decodeString(""), 0);
                }
            }
        }

        // Created but never invoked
        new UnavailableNotice();
    }

    /**
     * Default-argument bridge: bit 1 of mask means the listener was omitted, so null is passed
     * instead; the marker argument is ignored.
     */
    public static void showHint$default(KeypadDialog dialog, Function0 dismissListener, int mask, Object marker) {
        dialog.showHint((mask & 1) != 0 ? null : dismissListener);
    }

    public static final void access$setRequesting$p(KeypadDialog dialog, boolean value) {
        dialog.requesting = value;
    }

    /**
     * Static forwarder used by the Request lambda to hand an ad result back to this dialog
     * instance.
     */
    public static final void access$deliverResult(KeypadDialog dialog, boolean cancel, double resultCode, String resultData, int index) {
        dialog.deliverResult(cancel, resultCode, resultData, index);
    }

    /**
     * Static forwarder used by UnavailableNotice.
     */
    public static final boolean access$isUnlocked(KeypadDialog dialog) {
        return dialog.isUnlocked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSlots must run first: markSlots reads attrFlagsB, and with the list still null it
        // would mark nothing.
        initSlots();
        initDialog();

    }

    /**
     * Sends clicks from the seven slot layouts, the next button and the close button to onClick;
     * views missing from the layout are skipped.
     */
    public final void initListeners() {
        ConstraintLayout layout;

        layout = this.findViewById(KeypadIds.layoutSlot1);
        if (layout != null) {
            layout.setOnClickListener(this);
        }

        layout = this.findViewById(KeypadIds.layoutSlot2);
        if (layout != null) {
            layout.setOnClickListener(this);
        }

        layout = this.findViewById(KeypadIds.layoutSlot3);
        if (layout != null) {
            layout.setOnClickListener(this);
        }

        layout = this.findViewById(KeypadIds.layoutSlot4);
        if (layout != null) {
            layout.setOnClickListener(this);
        }

        layout = this.findViewById(KeypadIds.layoutSlot5);
        if (layout != null) {
            layout.setOnClickListener(this);
        }

        layout = this.findViewById(KeypadIds.layoutSlot6);
        if (layout != null) {
            layout.setOnClickListener(this);
        }

        layout = this.findViewById(KeypadIds.layoutSlot7);
        if (layout != null) {
            layout.setOnClickListener(this);
        }

        ImageView image;

        image = this.findViewById(KeypadIds.ivSlotNext);
        if (image != null) {
            image.setOnClickListener(this);
        }

        image = this.findViewById(KeypadIds.ivClose);
        if (image != null) {
            image.setOnClickListener(this);
        }

    }


    public final void initDialog() {
        // Outside taps do not cancel the dialog; closing goes through dismiss, which also releases
        // the ads channel.
        setCanceledOnTouchOutside(false);
        markSlots(startIndex);
        this.initListeners();
    }

    public final void initSlots() {

        // The order must match slot tags 1 to 7 because markSlots indexes this list from zero.
        attrFlagsB = CollectionsKt.arrayListOf(
                new TextView[]{(TextView) this.findViewById(KeypadIds.tvSlot1),
                        (TextView) this.findViewById(KeypadIds.tvSlot2),
                        (TextView) this.findViewById(KeypadIds.tvSlot3),
                        (TextView) this.findViewById(KeypadIds.tvSlot4),
                        (TextView) this.findViewById(KeypadIds.tvSlot5),
                        (TextView) this.findViewById(KeypadIds.tvSlot6),
                        (TextView) this.findViewById(KeypadIds.tvSlot7)});

        ConstraintLayout slotLayout;

        slotLayout = this.findViewById(KeypadIds.layoutSlot1);
        if (slotLayout != null) {
            // Each slot layout's tag is its one-based slot number, read back in onClick and
            // checked against the limit in onSlotSelected.
            slotLayout.setTag(1);
        }

        slotLayout = this.findViewById(KeypadIds.layoutSlot2);
        if (slotLayout != null) {
            slotLayout.setTag(2);
        }

        slotLayout = this.findViewById(KeypadIds.layoutSlot3);
        if (slotLayout != null) {
            slotLayout.setTag(3);
        }

        slotLayout = this.findViewById(KeypadIds.layoutSlot4);
        if (slotLayout != null) {
            slotLayout.setTag(4);
        }

        slotLayout = this.findViewById(KeypadIds.layoutSlot5);
        if (slotLayout != null) {
            slotLayout.setTag(5);
        }

        slotLayout = this.findViewById(KeypadIds.layoutSlot6);
        if (slotLayout != null) {
            slotLayout.setTag(6);
        }

        slotLayout = this.findViewById(KeypadIds.layoutSlot7);
        if (slotLayout != null) {
            slotLayout.setTag(7);
        }

        ImageView nextButton;

        // The next button's tag is the highest slot the limit accepts, so tapping it always passes
        // the check in onSlotSelected; for example startIndex 3 gives tag 3 in exclusive mode and
        // 4 otherwise.
        if (exclusive) {
            nextButton = this.findViewById(KeypadIds.ivSlotNext);
            if (nextButton == null) {
                // A missing next button ends setup here, which skips nothing since this tag is the
                // last step.
                return;
            }
            nextButton.setTag(startIndex);
        } else {
            nextButton = this.findViewById(KeypadIds.ivSlotNext);
            if (nextButton == null) {
                return;
            }
            nextButton.setTag(startIndex + 1);
        }
    }

    /**
     * Sets the text of slots 1 through count; a count of 0 or less marks nothing, and a count
     * above 7 makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public final void markSlots(int count) {
        for (int i = 0; i < count; i++) {
            TextView slotText;

            slotText = (attrFlagsB != null) ? (attrFlagsB.get(i)) : (null);
            if (slotText != null) {
                slotText.setText(StringHelper.decodeString(""));
            }
        }
    }

    /**
     * Returns a constant false; nothing in the dialog sets an unlocked state.
     */
    public final boolean isUnlocked() {
        return false;
    }

    /**
     * Example with startIndex 3: exclusive mode accepts tags 1 to 3 and rejects 4 with a toast,
     * otherwise tags 1 to 4 are accepted and 5 is rejected. A rejected tag returns before any
     * hint, event or ad request.
     */
    public final void onSlotSelected(final int tag) {
        if (exclusive && tag > startIndex + 0) {
            Context ctx = AppInfo.Companion.getContext();
            ToastDisplay.show(ctx, StringHelper.decodeString(""), 0);
            return;
        } else if (!exclusive && tag > startIndex + 1) {
            Context ctx = AppInfo.Companion.getContext();
            ToastDisplay.show(ctx, StringHelper.decodeString(""), 0);
            return;
        }

        // The hint appears only when no ad request is pending; if one is, requestRewardAd below
        // also returns at once, so a repeat tap just logs the event.
        if (!requesting) {
            showHint$default(this, null, 1, null);
        }

        // mask 131070 leaves every optional argument at its default
        EventReporter.logEvent$default(
                StringHelper.decodeString(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                131070,
                null);


        // Captures the tapped slot tag so the ad's two-value result can be passed on as a
        // three-value result with cancel false.
        final class Request extends Lambda implements Function2 {
            public final int slot;

            public Request(int slotTag) {
                super(2);
                slot = slotTag;
            }

            @Override
            public Object invoke(Object amount, Object data) {
                // Unboxes the generic arguments: the amount arrives as a boxed Number and the key
                // as a String.
                this.invoke(((Number) amount).doubleValue(), (String) data);
                return Unit.INSTANCE;
            }

            public final void invoke(double amount, String resourceKey) {
                KeypadDialog.access$deliverResult(KeypadDialog.this, false, amount, resourceKey, slot);
            }
        }


        this.requestRewardAd(new Request(tag));
    }

    public final void showHint(Function0<Unit> dismissListener) {
        // The listener is wrapped in ChannelCallbackFour, so a null listener leaves the hint's
        // callback doing nothing.
        new HintDialog(hostContext, StringHelper.decodeString(""), new ChannelCallbackFour(dismissListener)).show();
    }

    public final void requestRewardAd(Function2<? super Double, ? super String, Unit> callback) {
        // The flag is set before the ad is asked for, so a second tap while the ad loads is
        // ignored here.
        if (requesting) {
            return;
        }
        requesting = true;

        Activity activity = null;
        // Only an Activity can host the reward ad; any other context skips the ad request.
        if (hostContext instanceof Activity) {
            activity = (Activity) hostContext;
        }
        if (activity != null) {
            ChannelManager.getAdsChannel().showRewardAd(activity, new TaskBridgeStub() {
                @Override
                public void refresh() {
                    super.refresh();
                }

                @Override
                public void notifyChange() {
                    super.notifyChange();

                    // Reports to the ads channel that the ad was shown.
                    ChannelManager.getAdsChannel().reportShow();

                }

                @Override
                public void resume() {
                    super.resume();

                    // Clears the pending flag so a later tap can request a new ad, then shows a
                    // toast.
                    requesting = false;

                    Context ctx = AppInfo.Companion.getContext();
                    ToastDisplay.show$default(ctx, StringHelper.decodeString(""), 0, 4, null);
                }

                @Override
                public void resetWith(String ecpm, String ritId) {
                    super.resetWith(ecpm, ritId);

                    // A null ecpm gives 0.0 and a numeric one is parsed, for example "12.5"
                    // becomes 12.5; a non-numeric string throws NumberFormatException before the
                    // callback runs. A null ritId becomes an empty string.
                    double amount = (ecpm != null) ? (Double.parseDouble(ecpm)) : (0);
                    String data = (ritId != null) ? (ritId) : ("");
                    // For a Request this reaches deliverResult, which dismisses the dialog and
                    // passes amount, key and slot tag to resultCallback.
                    callback.invoke(amount, data);
                }

                @Override
                public void dispose() {
                    super.dispose();

                    // Clearing the flag here as well as in resume lets a new request start once
                    // the ad ends.
                    requesting = false;
                }


            });
        }
    }

    public final void deliverResult(boolean cancel, double resultCode, String resultData, int index) {
        // Dismisses before the callback, so the dialog closes and the ads channel is released even
        // when cancel is true or no callback is set.
        this.dismiss();

        if (!cancel) {
            if (resultCallback != null) {
                resultCallback.invoke(resultCode, resultData, index);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches none of the buttons, so the click does
        // nothing.
        Integer id = (view != null) ? (view.getId()) : (null);
        int candidateId = KeypadIds.layoutSlot1;
        // Checks the id against the seven slot layouts and then the next button in turn; the first
        // match sets matched to true.
        boolean notMatched = (id == null) || (id.intValue() != candidateId);
        boolean matched;
        if (!notMatched) {
            matched = true;
        } else {
            candidateId = KeypadIds.layoutSlot2;
            notMatched = (id == null) || (id.intValue() != candidateId);
            if (!notMatched) {
                matched = true;
            } else {
                candidateId = KeypadIds.layoutSlot3;
                notMatched = (id == null) || (id.intValue() != candidateId);
                if (!notMatched) {
                    matched = true;
                } else {
                    candidateId = KeypadIds.layoutSlot4;
                    notMatched = (id == null) || (id.intValue() != candidateId);
                    if (!notMatched) {
                        matched = true;
                    } else {
                        candidateId = KeypadIds.layoutSlot5;
                        notMatched = (id == null) || (id.intValue() != candidateId);
                        if (!notMatched) {
                            matched = true;
                        } else {
                            candidateId = KeypadIds.layoutSlot6;
                            notMatched = (id == null) || (id.intValue() != candidateId);
                            if (!notMatched) {
                                matched = true;
                            } else {
                                candidateId = KeypadIds.layoutSlot7;
                                notMatched = (id == null) || (id.intValue() != candidateId);
                                if (!notMatched) {
                                    matched = true;
                                } else {
                                    candidateId = KeypadIds.ivSlotNext;
                                    notMatched = (id == null) || (id.intValue() != candidateId);
                                    if (!notMatched) {
                                        matched = true;
                                    } else {
                                        matched = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        boolean flag = matched;

        if (flag) {
            // Slot and next taps are ignored unless the home channel allows them for this context.
            if (!ChannelManager.getHomeChannel().canShowHome(hostContext)) {
                return;
            }
            Object tag = view.getTag();
            // Tags come from initSlots; a null tag raises NullPointerException and a non-Integer
            // tag a ClassCastException.
            if (tag == null) {
                throw new NullPointerException(StringHelper.decodeString(""));
            }
            int index = ((Integer) tag).intValue();
            this.onSlotSelected(index);
        } else {
            // Any other id is ignored; of the remaining buttons only close dismisses here.
            candidateId = KeypadIds.ivClose;
            notMatched = (id == null) || (id.intValue() != candidateId);
            if (!notMatched) {
                this.dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releasing the ads channel on every dismiss covers the close button, delivered results
        // and outside calls alike.
        ChannelManager.getAdsChannel().release();
    }


}
