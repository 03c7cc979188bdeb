/*
 * Binds withdrawal history rows for a list. For each WithdrawDetailItem, convert writes the
 * formatted creation timestamp into the time view, and writes the amount divided by 100 into the
 * amount view through a string resource format. Views that the row layout does not contain are
 * skipped rather than causing a failure.
 */
package app.ui.withdraw;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailItem;

import java.util.Arrays;

import app.autostart.StringHelper;
import app.coin.res.IdsAnimRes;
import app.coin.res.IdsLayoutRes;
import app.coin.res.IdsStringRes;
import app.util.date.DateUtils;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawDetailAdapter extends BaseQuickAdapter<WithdrawDetailItem, BaseViewHolder> {
    public WithdrawDetailAdapter() {
        super(IdsAnimRes.itemLayoutId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawDetailItem item) {
        Intrinsics.checkNotNullParameter(helper, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(item, StringHelper.decodeString(""));
        // getViewOrNull returns null when the row has no view with this id, which is why each view
        // is null-checked.
        TextView timeText = helper.getViewOrNull(IdsLayoutRes.timeText);
        if (timeText != null) {
            timeText.setText(DateUtils.formatTime(item.getCreateTimestamp(), StringHelper.decodeString("")));
        }
        TextView amountText = helper.getViewOrNull(IdsLayoutRes.amountText);
        if (amountText != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = helper.itemView.getContext().getString(IdsStringRes.amountFormat);
            Intrinsics.checkNotNullExpressionValue(string, StringHelper.decodeString(""));
            // Amount is stored in cents
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(item.getAmount() / 100.0d)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringHelper.decodeString(""));
            amountText.setText(format);
        }
    }
}
