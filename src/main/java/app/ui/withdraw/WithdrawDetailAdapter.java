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

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u79fu799u78du78au79du791u7b1;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

public final class WithdrawDetailAdapter extends BaseQuickAdapter<WithdrawDetailItem, BaseViewHolder> {
    public WithdrawDetailAdapter() {
        super(IdsAnimRes.itemLayoutId, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawDetailItem item) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(helper, StringHelper.decodeString(""));
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(item, StringHelper.decodeString(""));
        TextView textView = (TextView) helper.getViewOrNull(IdsLayoutRes.timeText);
        if (textView != null) {
            textView.setText(DateUtils.formatTime(item.getCreateTimestamp(), StringHelper.decodeString("")));
        }
        TextView textView2 = (TextView) helper.getViewOrNull(IdsLayoutRes.amountText);
        if (textView2 != null) {
            u79fu799u78du78au79du791u7b1 stringCompanion = u79fu799u78du78au79du791u7b1.ޙޱޑލޏޥޏޑ;
            String string = helper.itemView.getContext().getString(IdsStringRes.amountFormat);
            u7b1u79du7a5u797u795u7b1_2.ޥޟޕޏޱލ(string, StringHelper.decodeString(""));
            // Amount is stored in cents
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(item.getAmount() / 100.0d)}, 1));
            u7b1u79du7a5u797u795u7b1_2.ޥޟޕޏޱލ(format, StringHelper.decodeString(""));
            textView2.setText(format);
        }
    }
}
