/*
 * Shows a layout whose button, once the view exists, opens the activity class aaa. onViewCreated
 * finds the button through findCachedView, which stores lookups in viewCache. onDestroyView
 * empties that cache, so a later view hierarchy never reuses views from an earlier one.
 */
package app.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.home.aaa;

import app.autostart.StringHelper;
import app.fragment.LazyFragment;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment extends LazyFragment {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_main;
    }

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringHelper.decodeString(""));
        super.onViewCreated(view, bundle);
        // This runs after super.onViewCreated, when getView is available. If the id is absent, the
        // result is null and the button simply gets no listener instead of throwing.
        TextView textView = (TextView) findCachedView(ViewIds.button); if(textView != null) { textView.setOnClickListener((View clicked) -> onButtonClick(MainFragment.this, clicked)); }
        }

    public static final void onButtonClick(MainFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringHelper.decodeString(""));
            fragment.startActivity(new Intent(view.getContext(), aaa.class));
        }

    // Views found by id, kept until the fragment's view is destroyed
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view when there is one; otherwise it searches the current root view. Only
     * non-null hits are cached, so a miss before the view exists is retried on the next call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View childAt = map.get(id);
        if (childAt == null) {
            View view = getView();
            childAt = view == null ? null : view.findViewById(id);
            if (childAt != null) {
                map.put(id, childAt);
            }
        }
        return childAt;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
