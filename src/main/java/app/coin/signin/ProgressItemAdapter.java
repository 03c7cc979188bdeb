/*
 * Binds ProgressEntity rows into progress_item_layout for a BaseQuickAdapter list. For each row,
 * convert turns the entity's level into a percentage text and a coin amount. It toggles the done
 * and pending texts, the check icon and the action button by isReached. Reached rows also fire the
 * optional callback with true. The action button of the row at adapter position 0 is exposed
 * through getDetailView, and clicks on that button go to the adapter's child-click listener.
 */
package app.coin.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

import app.coin.model.WithdrawState;
import app.coin.res.IdsAnimRes;
import app.coin.res.IdsDrawableRes;
import app.coin.res.IdsStringRes;
import app.coin.ui.reward.R2;
import app.withdraw.status.ProgressEntity;
import app.autostart.StringHelper;


public final class ProgressItemAdapter extends BaseQuickAdapter<ProgressEntity, BaseViewHolder> {
    /**
     * This may be null. When it is, reached rows are not reported.
     */
    public final Function1<Boolean, Unit> callback;
    /**
     * This is null until the row at position 0 has been bound.
     */
    public View detailView;

    public final View getDetailView() {
        return this.detailView;
    }

    public ProgressItemAdapter() {
        this(null, 1, null);
    }

    public ProgressItemAdapter(Function1<? super Boolean, Unit> function1) {
        super(R2.progress_item_layout, null);
        this.callback = (Function1<Boolean, Unit>) function1;
        // Registering the id routes taps on each row's action button to the child-click listener
        // instead of the item-click listener.
        addChildClickViewIds(IdsAnimRes.actionButton);
    }

    public ProgressItemAdapter(Function1 function1, int i, DefaultConstructorMarker constructorMarker) {
        // Bit 1 of the mask means the argument was omitted, so the callback becomes null. The
        // no-arg constructor passes mask 1.
        this((i & 1) != 0 ? null : function1);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, ProgressEntity progressEntity) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(progressEntity, StringHelper.decodeString(""));
        // The level is stored in hundredths. For example, level 250 gives 2.5 and is shown as
        // "2.5".
        double progress = ((double) progressEntity.getLevel()) / 100.0d;
        String valueOf = String.valueOf(progress);
        // Values of 100 or more drop their fraction. For example, level 10000 gives 100.0 and is
        // shown as "100", and level 12345 gives 123.45 and is shown as "123".
        if (progress >= 100.0d) {
            valueOf = String.valueOf((int) progress);
        }
        StringCompanionObject entryLoader = StringCompanionObject.INSTANCE;
        String string = baseViewHolder.itemView.getContext().getString(IdsStringRes.progressFormat);
        Intrinsics.checkNotNullExpressionValue(string, StringHelper.decodeString(""));
        String format = String.format(string, Arrays.copyOf(new Object[]{valueOf}, 1));
        Intrinsics.checkNotNullExpressionValue(format, StringHelper.decodeString(""));
        boolean isComplete = progressEntity.isReached();
        // The callback runs on every bind of a reached row, so rebinding or scrolling can invoke
        // it more than once.
        if (isComplete) {
            Function1<Boolean, Unit> function1 = this.callback;
            if (function1 != null) {
                function1.invoke(true);
            }
        }
        TextView doneText = baseViewHolder.getViewOrNull(IdsAnimRes.doneText);
        if (doneText != null) {
            // Only one of the two texts is visible, but both receive the same formatted string.
            doneText.setVisibility(isComplete ? View.VISIBLE : View.GONE);
            doneText.setText(format);
        }
        TextView pendingText = baseViewHolder.getViewOrNull(IdsAnimRes.pendingText);
        if (pendingText != null) {
            pendingText.setVisibility(isComplete ? View.GONE : View.VISIBLE);
            pendingText.setText(format);
        }
        ImageView checkIcon = baseViewHolder.getViewOrNull(IdsAnimRes.logKey);
        if (checkIcon != null) {
            checkIcon.setImageResource(isComplete ? IdsDrawableRes.checked_icon : IdsDrawableRes.unchecked_icon);
        }
        // The fraction is level/100 multiplied by the maximum, then truncated. For example, level
        // 50 with a maximum of 200 gives 0.5 × 200 = 100, and level 33 with 10 gives 3.3, which
        // becomes 3.
        int amount = (int) ((((double) progressEntity.getLevel()) / 100.0d) * ((double) WithdrawState.instance.getMaxWithdraw()));
        TextView countText = baseViewHolder.getViewOrNull(IdsAnimRes.countText);
        if (countText != null) {
            countText.setText(String.valueOf(amount));
        }
        TextView actionButton = baseViewHolder.getViewOrNull(IdsAnimRes.actionButton);
        if (actionButton != null) {
            actionButton.setText(baseViewHolder.itemView.getContext().getString(isComplete ? IdsStringRes.doneLabel : IdsStringRes.actionLabel));
            // Reached rows get a disabled button with the done label, so it cannot be tapped
            // again.
            actionButton.setEnabled(!isComplete);
            // Remember the first row's button
            if (baseViewHolder.getAdapterPosition() == 0) {
                // Rows at other positions leave the field unchanged, so it keeps pointing at the
                // last view bound for position 0.
                this.detailView = actionButton;
            }
        }
    }
}
