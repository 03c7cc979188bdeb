/*
 * Extends a settings fragment with a layout id, a clickable link row and a view cache keyed by id.
 * Once the view is created, the link row opens a route through ARouter. The owner row and its
 * divider are hidden when the current process name ends with a decoded suffix. findCachedView
 * fills viewCache11 from the fragment's root view, and onDestroyView empties it so views from a
 * destroyed hierarchy are not returned later.
 */
package app.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.StringHelper;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;

import app.device.AppInfo;

import kotlin.text.StringsKt;

public final class SettingsFragment2 extends SettingsFragment {

    /**
     * Holds views of the current view hierarchy only; clearViewCache empties it when the view is
     * destroyed.
     */
    public Map<Integer, View> viewCache11 = new LinkedHashMap<>();

    public static final void onLinkClick(View view) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup works here because getView() is already set when onViewCreated runs; the null
        // check covers a layout without this row.
        RelativeLayout linkLayout = (RelativeLayout) findCachedView(ViewIds.linkLayout);
        if (linkLayout != null) {
            linkLayout.setOnClickListener(SettingsFragment2::onLinkClick);
        }
        // Hide the owner row and its divider when the process name matches
        String currentProcessName;
        currentProcessName = AppInfo.getProcessName();
        // Case-sensitive suffix match (ignoreCase false); when it holds, both views are set GONE
        // so they take no layout space.
        if (StringsKt.endsWith(currentProcessName, StringHelper.decodeString(""), false)) {
            RelativeLayout ownerLayoutView = (RelativeLayout) findCachedView(ViewIds.ownerLayout);
            if (ownerLayoutView != null) {
                ownerLayoutView.setVisibility(View.GONE);
            }
            android.view.View dividerView = findCachedView(ViewIds.ownerDivider);
            if (dividerView != null) {
                dividerView.setVisibility(View.GONE);
            }
        }
        String processName;
        processName = AppInfo.getProcessName();
        // Runs the check again on a second read of the process name with the same decoded suffix;
        // setting GONE a second time leaves the views unchanged.
        if (StringsKt.endsWith(processName, StringHelper.decodeString(""), false)) {
            RelativeLayout ownerLayoutView = (RelativeLayout) findCachedView(ViewIds.ownerLayout);
            if (ownerLayoutView != null) {
                ownerLayoutView.setVisibility(View.GONE);
            }
            android.view.View dividerView = findCachedView(ViewIds.ownerDivider);
            if (dividerView != null) {
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null without caching while getView() is null, that is before the view exists or
     * after it is destroyed; only views actually found are stored.
     */
    @Override
    public android.view.View findCachedView(int viewId) {
        android.view.View viewFound = viewCache11.get(viewId);
        if (viewFound == null) {
            android.view.View fragmentView = getView();
            if (fragmentView != null) {
                android.view.View foundView = fragmentView.findViewById(viewId);
                if (foundView != null) {
                    viewCache11.put(viewId, foundView);
                    viewFound = foundView;
                } else {
                    viewFound = null;
                }
            } else {
                viewFound = null;
            }
        }
        return viewFound;
    }

    @Override
    public void clearViewCache() {
        viewCache11.clear();
    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.settingsPage;
    }
}
