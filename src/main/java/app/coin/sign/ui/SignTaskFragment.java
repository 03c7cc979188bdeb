/*
 * Shows a signed-days counter whose colour tracks whether today's sign is open, a tap target that
 * starts the sign flow, and a RecyclerView of withdraw rows. refresh loads the two halves
 * separately, from the home channel and from a relation status request. The static helpers are
 * hooks for callback classes elsewhere: the keypad, ad and sign-result handlers use them to change
 * signDays, clickCount, busy and the open dialog. busy blocks plain refreshes and the sign tap
 * until applySignTaskBean or setBusy clears it.
 */
package app.coin.sign.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.analytics.ChannelManager;
import app.autostart.StringHelper;
import app.autostart.ui.core.pop.PopType;
import app.coin.model.WithdrawState;
import app.coin.popup.TaskProgressHelper;
import app.coin.signin.DialogDismissFunction;
import app.coin.signin.ProgressItemAdapter;
import app.coin.signin.RefreshFunction;
import app.core.feature.coin.PendingAction;
import app.core.feature.coin.signin.DismissOnlyCallback;
import app.core.feature.coin.signin.SpacingItemDecoration;
import app.core.feature.ui.dialog.ConfirmDialog;
import app.logging.callback.Callback2;
import app.promotion.task.RelationStatusRequest;
import app.scope.response.BaseResponse;
import app.ui.dialog.BaseDialog;
import app.ui.keypad.KeypadDialog;
import app.withdraw.status.WithdrawMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * The coin sign-in page (HomeActivity2's tab 0): the days signed, the check-in keypad that signs
 * the next day through a reward ad, the reward shown after a sign, and the withdraw ladder.
 */
public final class SignTaskFragment extends Fragment {

    /**
     * Set in onViewCreated; until then findView returns null for every id.
     */
    public View rootView;
    /**
     * Created with the fragment, so it can take withdraw rows as soon as the list is attached.
     */
    public final ProgressItemAdapter adapter = new ProgressItemAdapter();
    /** Days signed so far: the keypad's last done slot. */
    public int signDays;
    /** The slot the last sign was for. */
    public int clickCount;
    /**
     * True while a sign is in progress. It disables the sign view and makes refresh(false) return
     * early.
     */
    public boolean busy;
    /**
     * The keypad currently open, held so dismissDialog can close it; null when none is tracked.
     */
    public BaseDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Triple.signLayoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView must be set before any findView call below, or every lookup returns null.
        rootView = view;
        RecyclerView list = (RecyclerView) findView(DownloadNotifier.taskListId);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.addItemDecoration(new SpacingItemDecoration());
        list.setAdapter(adapter);
        // Each tap builds a fresh SignAdShowAction for this fragment.
        findView(DownloadNotifier.signLayout).setOnClickListener(v -> new SignAdShowAction(this).invoke());
        // Draws the counter from the current fields first; refresh replaces it when task info
        // arrives.
        updateSignView();
        refresh();
    }

    public final View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public final void refresh() {
        refresh(false);
    }

    /** Loads the sign days (home task info) and the withdraw ladder (relation status). */
    public final void refresh(boolean force) {
        // A plain refresh is dropped while busy, and force=true loads anyway.
        if (busy && !force) {
            return;
        }
        // The two loads run independently and may finish in either order; each updates only its
        // own half of the page.
        ChannelManager.getHomeChannel().loadTaskInfo(entity -> {
            applyTaskInfo(entity);
            return Unit.INSTANCE;
        });
        new RelationStatusRequest().execute(new Callback2<BaseResponse<WithdrawEntity>>() {
            @Override
            public void onResult(BaseResponse<WithdrawEntity> result) {
                applyWithdrawStatus(result.getData());
            }

            @Override
            public void onError(BaseResponse<WithdrawEntity> result, int code, String message) {
            }
        });
    }

    public static void refresh$default(SignTaskFragment fragment, boolean force, int mask, Object marker) {
        // Kotlin default-argument form: if bit 1 of mask is set, force was not given and becomes
        // false; otherwise the passed force is used.
        fragment.refresh((mask & 1) != 0 ? false : force);
    }

    public final void applyTaskInfo(TaskInfoEntity entity) {
        if (entity == null) {
            return;
        }
        // The signed-day count is the fourth entry of the flags TaskProgressHelper derives from
        // the entity. A null entity changes nothing.
        signDays = TaskProgressHelper.instance.getTaskFlags(entity)[3];
        updateSignView();
    }

    public final void applyWithdrawStatus(WithdrawEntity entity) {
        if (entity != null && entity.getStatus() != null) {
            // A missing entity or status keeps the current rows.
            adapter.setList(WithdrawMapper.toProgressList(entity.getStatus()));
        }
    }

    public final void updateSignView() {
        TextView title = (TextView) findView(DownloadNotifier.signTitle);
        if (title != null) {
            title.setText(String.valueOf(signDays));
            // Uses attrFlagsA when today's sign is open and attrFlagsB otherwise.
            title.setTextColor(ContextCompat.getColor(title.getContext(),
                    SessionSettings.instance.isSignOpened() ? ColorIds.attrFlagsA : ColorIds.attrFlagsB));
        }
        View sign = findView(DownloadNotifier.signLayout);
        if (sign != null) {
            // Disabled while busy, so a second tap cannot start another sign before the first has
            // finished.
            sign.setEnabled(!busy);
        }
    }

    public static void applySignTaskBean(SignTaskFragment fragment, SignRelationTaskBean bean) {
        // A null bean, or one without a promotion, keeps the old count, but busy is still cleared,
        // so the page is usable again after a failed sign.
        SignPromotionBean promotion = bean != null ? bean.getPromotion() : null;
        if (promotion != null) {
            fragment.signDays = promotion.getCount();
        }
        fragment.busy = false;
        fragment.updateSignView();
    }

    public static void applySignRelation(SignTaskFragment fragment, SignRelationTaskBean bean) {
        applySignTaskBean(fragment, bean);
        // Runs after applySignTaskBean, so clickCount takes the count the server returned.
        fragment.clickCount = fragment.signDays;
    }

    public static int getMaxClickCount(SignTaskFragment fragment) {
        return fragment.signDays;
    }

    /** A sign for a new day moves the signed days on to it. */
    public static void updateClickCount(SignTaskFragment fragment, int count) {
        fragment.clickCount = count;
        // signDays never goes backwards: with 3 days signed, a sign for slot 2 leaves 3, and one
        // for slot 4 makes it 4.
        fragment.signDays = Math.max(fragment.signDays, count);
    }

    public static void setBusy(SignTaskFragment fragment, boolean busy) {
        fragment.busy = busy;
        fragment.updateSignView();
    }

    public static void updateSignView(SignTaskFragment fragment) {
        fragment.updateSignView();
    }

    /** Asks the user to log in; confirming signs again. */
    public static void showLoginPrompt(SignTaskFragment fragment) {
        // The sign action is parked in PendingAction before the prompt opens.
        PendingAction.INSTANCE.set(new SignAdShowAction(fragment));
        ConfirmDialog.show(fragment.getContext(), StringHelper.decodeString(""), new DismissOnlyCallback());
    }

    /** Opens the check-in keypad: the slot picked plays a reward ad, whose result signs that slot. */
    public static void loadSignAd(SignTaskFragment fragment) {
        // Ref holders let the keypad lambda and the two actions share the ad's ecpm, rit id and
        // slot. EcpmRitClickSetter fills them and then SignRelationLoadTask reads them, so that
        // order must stay.
        Ref.DoubleRef ecpm = new Ref.DoubleRef();
        Ref.ObjectRef<String> ritId = new Ref.ObjectRef<>();
        ritId.element = "";
        Ref.IntRef clickBtn = new Ref.IntRef();
        // signDays is passed as the last done slot.
        KeypadDialog keypad = new KeypadDialog(fragment.getContext(), fragment.signDays, false, (value, rit, slot) -> {
            new EcpmRitClickSetter(ecpm, ritId, clickBtn).invoke(value, rit, slot);
            new SignRelationLoadTask(clickBtn, fragment, ecpm, ritId).invoke();
            return Unit.INSTANCE;
        });
        keypad.setOnDismissListener(d -> new DialogDismissFunction(fragment).invoke((Dialog) d));
        // Stored before show(), so dismissDialog can close it from any later callback.
        fragment.dialog = keypad;
        keypad.show();
    }

    /** Shows the coins after a sign, then marks the sign icon done. */
    public static void showReward(SignTaskFragment fragment, ImageView icon, TextView text, ConstraintLayout layout) {
        // Each view may be null and is then skipped. The coins text is the current WithdrawState
        // title, so it shows whatever setCoinStatus last wrote.
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        if (text != null) {
            text.setText(WithdrawState.instance.getTitle());
        }
        new SignRewardAction(fragment).invoke();
    }

    public static void animateSignIcon(SignTaskFragment fragment, ImageView icon, TextView title, ConstraintLayout layout) {
        if (title != null) {
            // The title switches to the opened colour at once, the same one updateSignView picks
            // when isSignOpened is true.
            title.setTextColor(ContextCompat.getColor(title.getContext(), ColorIds.attrFlagsA));
        }
        // Fades the icon from fully opaque to transparent, and HideOnAnimationEndListener takes
        // over when the fade ends.
        ObjectAnimator fade = ObjectAnimator.ofFloat(icon, View.ALPHA, 1f, 0f);
        fade.addListener(new HideOnAnimationEndListener(icon));
        fade.start();
    }

    /** A reward ad for a slot ended rewarded: sign that slot with the ad's ecpm and rit id. */
    public static void showReward(SignTaskFragment fragment, int slot, int amount, double ratio, String ritId) {
        // clickCount and signDays move on before the request, so the page shows the new slot while
        // the answer is pending. A null rit id is sent as an empty string.
        updateClickCount(fragment, slot);
        ChannelManager.getCoinChannel().submitSignRelation(StringHelper.decodeString(""), ratio,
                ritId == null ? "" : ritId, new SignRewardRefreshHandler(fragment));
    }

    public static BaseDialog getDialog(SignTaskFragment fragment) {
        return fragment.dialog;
    }

    public static void clearDialog(SignTaskFragment fragment) {
        fragment.dialog = null;
    }

    public static void dismissDialog(SignTaskFragment fragment) {
        // The field is cleared before dismiss(), so if onDialogDismiss then sees this dialog it no
        // longer matches the field.
        BaseDialog open = fragment.dialog;
        fragment.dialog = null;
        if (open != null) {
            open.dismiss();
        }
    }

    public static void onDialogDismiss(SignTaskFragment fragment, Dialog closed) {
        // Only the tracked dialog clears the field, so a late dismiss of an older dialog cannot
        // drop a newer one.
        if (closed == fragment.dialog) {
            fragment.dialog = null;
        }
        fragment.updateSignView();
    }

    /** Posts a rewarded ad's ecpm and rit id, then shows the coin popup; the page reloads after it. */
    public static void reportReward(SignTaskFragment fragment, Context context, String ecpm, String ritId, PopType type) {
        // A null ecpm is sent as 0.0. Text that is not a number makes parseDouble throw
        // NumberFormatException before anything is posted.
        ChannelManager.getCoinChannel().submitSignRelation(StringHelper.decodeString(""),
                ecpm != null ? Double.parseDouble(ecpm) : 0.0, ritId == null ? "" : ritId, new SignRewardUpdateHandler(fragment));
        // The popup opens without waiting for the sign answer, and RefreshFunction runs when the
        // popup finishes.
        ChannelManager.getCoinChannel().showCoinPop(context, type, new RefreshFunction(fragment), null);
    }
}
