/*
 * Binds TaskEntry items into rows of a BaseQuickAdapter list. Each holder's image is sized once,
 * when the holder is created, from the screen width. convert then fills each row, writing the
 * entry's start hour as text and choosing an icon and title color from the double flag and the
 * wait seconds.
 */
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

import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyAdapter extends BaseQuickAdapter<TaskEntry, BaseViewHolder> {
    
    public MakeMoneyAdapter() {
        super(LayoutIds.itemLayout, null);
    }
    
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringHelper.decodeString(""));
        // Resizing here rather than in convert runs it once per created holder instead of on every
        // rebind.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        resizeImage(holder);
        return holder;
    }
    
    /**
     * Width is 18.6% of screen width and height keeps a 0.8375 width-to-height ratio, both
     * truncated to int; a 1080-pixel screen gives 200.88, so 200 wide, and 200.88 / 0.8375 ≈
     * 239.86, so 239 high.
     */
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
        Intrinsics.checkNotNullParameter(holder, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(entry, StringHelper.decodeString(""));
        
        ImageView image = holder.getView(ViewIds.imageViewId);
        TextView title = holder.getView(ViewIds.titleViewId);
        TextView money = holder.getView(ViewIds.titleViewId);
        money.setText(entry.getStartHour());
        
        boolean hasBonus = entry.isDoubleFlag();
        // Zero wait seconds selects the icon by the double flag and leaves the title color as it
        // is; any other value picks the icon by sign and sets the wallet text color.
        if (entry.getWaitSeconds() == 0) {
            image.setImageResource(hasBonus ? DrawableIds.iconOn : DrawableIds.iconOff);
        } else {
            image.setImageResource(entry.getWaitSeconds() > 0 ? DrawableIds.iconPositive : DrawableIds.iconNegative);
            title.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textColor));
        }
    }
}
