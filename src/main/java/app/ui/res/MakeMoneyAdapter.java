package app.ui.res;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.coin.model.TaskEntry;
import app.autostart.StringHelper;
import app.context.screen.ScreenUtils;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

public final class MakeMoneyAdapter extends BaseQuickAdapter<TaskEntry, BaseViewHolder> {
    
    public MakeMoneyAdapter() {
        super(LayoutIds.itemLayout, null);
    }
    
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(parent, StringHelper.decodeString(""));
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        resizeImage(holder);
        return holder;
    }
    
    public final void resizeImage(BaseViewHolder holder) {
        ImageView image = holder.getView(ViewIds.imageViewId);
        float width = ScreenUtils.INSTANCE.getScreenWidth(getContext()) * 0.186f;
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = (int) width;
        params.height = (int) (width / 0.8375);
        image.setLayoutParams(params);
    }
    
    @Override
    public void convert(BaseViewHolder holder, TaskEntry entry) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(holder, StringHelper.decodeString(""));
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(entry, StringHelper.decodeString(""));
        
        ImageView image = holder.getView(ViewIds.imageViewId);
        TextView title = holder.getView(ViewIds.titleViewId);
        TextView money = holder.getView(ViewIds.titleViewId);
        money.setText(entry.getTaskName());
        
        boolean hasBonus = entry.isDoubleFlag();
        if (entry.getStartHour() == 0) {
            image.setImageResource(hasBonus ? DrawableIds.iconOn : DrawableIds.iconOff);
        } else {
            image.setImageResource(entry.getStartHour() > 0 ? DrawableIds.iconPositive : DrawableIds.iconNegative);
            title.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textColor));
        }
    }
}
