/*
 * Binds each ResourcePair to a row of the resourceItem layout by resolving both ids to text
 * through the context returned by AppInfo.getContext. ResourceListActivity creates this adapter
 * and fills it with setList.
 */
package app.permission;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.autostart.StringHelper;
import app.device.AppInfo;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcePairAdapter extends BaseQuickAdapter<ResourcePair, BaseViewHolder> {
    public ResourcePairAdapter() {
        super(LayoutIds.resourceItem, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ResourcePair resourcePair) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(resourcePair, StringHelper.decodeString(""));
        // getViewOrNull lets a row layout that lacks either text view skip that field instead of
        // failing.
        TextView textView = (TextView) baseViewHolder.getViewOrNull(ViewIds.labelView);
        if (textView != null) {
            // getString throws Resources.NotFoundException if the id is not a string resource.
            textView.setText(AppInfo.getContext().getString(resourcePair.getLabelRes()));
        }
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(ViewIds.valueView);
        if (textView2 != null) {
            textView2.setText(AppInfo.getContext().getString(resourcePair.getValueRes()));
        }
    }
}
