/*
 * Binds each PromotionItem to one list row inflated from LayoutIds.promotionItem, through
 * BaseQuickAdapter's convert callback. For every row, convert looks up each child view by id,
 * skips any the layout does not contain, and copies the item's title, count, description, button
 * text and icon into it. The divider and line views depend on the row's place in the list: they
 * are compared against the current item count, so which row counts as last can change as items are
 * added or removed.
 */
package app.solar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.tabs.LayoutIds;
import app.tabs.ViewIds;
import app.autostart.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionAdapter extends BaseQuickAdapter<PromotionItem, BaseViewHolder>{

    public PromotionAdapter(){
        // Every row the adapter creates is inflated from this one layout id, so all view ids
        // looked up in convert must belong to it.
        super(LayoutIds.promotionItem);
    }

    @Override
    public void convert(BaseViewHolder holder, PromotionItem item){
        // Kotlin's checkNotNull throws a NullPointerException with the decoded message if either
        // argument is null.
        Intrinsics.checkNotNull(holder,StringHelper.decodeString(""));
        Intrinsics.checkNotNull(item,StringHelper.decodeString(""));
        // getViewOrNull returns null when the layout has no view with this id, so each field below
        // is optional and an absent view is simply skipped.
        TextView title = (TextView)holder.getViewOrNull(ViewIds.titleView);
        if (title != null){
            title.setText(item.getTitle());
        }

        TextView count = (TextView)holder.getViewOrNull(ViewIds.countView);
        if (count != null){
            // The int is turned into text first, because an int passed straight to setText would
            // be read as a string resource id; a count of 3 shows "3".
            count.setText(String.valueOf(item.getCount()));
        }

        TextView description = (TextView)holder.getViewOrNull(ViewIds.descriptionView);
        if (description != null){
            description.setText(item.getDescription());
        }

        TextView button = (TextView)holder.getViewOrNull(ViewIds.buttonView);
        if (button != null){
            button.setText(item.getButtonText());
        }

        ImageView icon = (ImageView)holder.getViewOrNull(ViewIds.iconView);
        if (icon != null){
            icon.setImageResource(item.getIconRes());
        }

        // Both the divider and the line are shown only on the last item.
        ImageView divider = (ImageView)holder.getViewOrNull(ViewIds.dividerView);
        boolean isLast;
        if (divider != null){
            // With 4 items, itemCount - 1 is 3, so only the row at adapter position 3 gets VISIBLE
            // and rows 0 to 2 get GONE.
            if (this.getItemCount() - 1 == holder.getAdapterPosition()){
                isLast = true;
            } else{
                isLast = false;
            }
            divider.setVisibility(isLast ? View.VISIBLE : View.GONE);
        }

        TextView line = (TextView)holder.getViewOrNull(ViewIds.lineView);
        if (line != null){
            // The test is repeated here because isLast is only assigned inside the divider branch;
            // if the layout has no divider, isLast would hold no value.
            if (this.getItemCount() - 1 == holder.getAdapterPosition()){
                isLast = true;
            } else{
                isLast = false;
            }
            line.setVisibility(isLast ? View.VISIBLE : View.GONE);
        }
    }
}
