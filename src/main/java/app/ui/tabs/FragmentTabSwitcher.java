/*
 * Switches which fragment is visible in one container when a tab bar reports a selection.
 * Fragments are created lazily through fragmentFactory and cached in the fragments array by index.
 * Each selection hides the old fragment and shows or adds the new one in a single transaction that
 * is committed immediately. setFragmentFactory must be called before the first selection that
 * needs a new fragment.
 */
package app.ui.tabs;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.autostart.StringHelper;
import app.fragment.LazyFragment;
import app.home.TabBar;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTabSwitcher implements TabBar.OnTabSelectedListener {

    public FragmentManager fragmentManager;
    @IdRes
    public int containerId;
    public Fragment[] fragments;
    /**
     * -1 means no tab has been selected yet.
     */
    public int currentIndex = -1;

    public Function1<? super Integer, ? extends Fragment> fragmentFactory;
    public FragmentTransaction currentTransaction;

    public FragmentTabSwitcher(FragmentActivity activity, @IdRes int containerId, int count) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
        this.fragments = new Fragment[count];
    }

    public final Fragment createFragment(int position) {
        return getFragmentFactory().invoke(position);
    }

    /**
     * Tags combine the decoded prefix, containerId, a colon and the index, which lets
     * attachFragment find a fragment the manager already holds under the same tag.
     */
    public final String fragmentTag(@IdRes int containerId, long id) {
        return StringHelper.decodeString("") + containerId + ":" + id;
    }

    public final Function1<Integer, Fragment> getFragmentFactory() {
        // An unset factory throws instead of returning null.
        if (fragmentFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
        }
        return (Function1<Integer, Fragment>) fragmentFactory;
    }

    public final void setFragmentFactory(Function1<? super Integer, ? extends Fragment> fragmentFactory) {
        this.fragmentFactory = fragmentFactory;
    }

    public final Fragment getCurrentFragment() {
        // Returns null while currentIndex is -1 or otherwise outside the array.
        return ArraysKt.getOrNull(fragments, currentIndex);
    }

    @Override
    public void onTabSelected(int newIndex) {
        // Reselecting the current tab does nothing; a newIndex outside 0..count-1 would throw on
        // the array access below.
        if (newIndex == currentIndex) return;

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // 隐藏之前
        if (currentIndex != -1) {
            Fragment oldFragment = fragments[currentIndex];
            if (null != oldFragment) {
                oldFragment.setMenuVisibility(false);
                oldFragment.setUserVisibleHint(false);
                if (currentTransaction != null) {
                    currentTransaction.hide(oldFragment);
                }
            }
        }

        // 创建新的
        Fragment newFragment = fragments[newIndex];
        // An empty slot is filled through attachFragment, which reuses a tagged fragment if one is
        // present; a cached fragment only needs to be shown again.
        if (newFragment == null) {
            newFragment = attachFragment(newIndex);
            fragments[newIndex] = newFragment;
        } else {
            if (currentTransaction != null) {
                currentTransaction.show(newFragment);
            }
        }

        newFragment.setMenuVisibility(true);
        newFragment.setUserVisibleHint(true);

        currentIndex = newIndex;
        if (currentTransaction != null) {
            // commitNowAllowingStateLoss applies the changes synchronously, so the new fragment is
            // in place before this returns, even after state has been saved. The field is cleared
            // so the next selection starts a fresh transaction.
            currentTransaction.commitNowAllowingStateLoss();
        }
        currentTransaction = null;
    }

    public final Fragment attachFragment(int index) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        String tag = fragmentTag(containerId, index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(index);
            if (currentTransaction != null) {
                currentTransaction.add(containerId, fragment, tag);
            }
        } else {
            if (currentTransaction != null) {
                currentTransaction.show(fragment);
            }
            // A reused LazyFragment has markPendingLoad called on it; a newly created one does
            // not.
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).markPendingLoad();
            }
        }
        return fragment;
    }
}
