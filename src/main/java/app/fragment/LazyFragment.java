/*
 * Extends BaseFragment to delay showing the root view. markPendingLoad raises a flag, and the next
 * visible hint, through onFragmentVisible, posts revealRootView 100 ms later. The flag is cleared
 * when the reveal is posted, so one mark gives one reveal.
 */
package app.fragment;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class LazyFragment extends BaseFragment {
    public boolean pendingLoad;
    public Map<Integer, View> childViewCache = new LinkedHashMap<>();

    /**
     * Replaces the base clearing, so for this class onDestroyView empties only childViewCache and
     * leaves the base viewCache untouched.
     */
    @Override
    public void clearViewCache() {
        childViewCache.clear();
    }

    public void markPendingLoad() {
        this.pendingLoad = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final void scheduleLazyLoad() {
        if (!this.pendingLoad || getRootView() == null) {
            return;
        }
        this.pendingLoad = false;
        // Shows the root view shortly after the fragment became visible
        getRootView().postDelayed(() -> {
            revealRootView(this);
        }, 100L);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        scheduleLazyLoad();
    }

    public static final void revealRootView(LazyFragment lazyFragment) {
        Intrinsics.checkNotNullParameter(lazyFragment, StringHelper.decodeString(""));
        // Checks visibility again when the posted task runs, so a fragment hidden within the 100
        // ms delay is not revealed.
        if (lazyFragment.getRootView() != null && lazyFragment.getUserVisibleHint()) {
            lazyFragment.getRootView().setVisibility(View.VISIBLE);
            lazyFragment.getRootView().requestLayout();
        }
    }
}
