/*
 * Base fragment that inflates its layout once and then drives lazy loading from the visibility
 * hint. onAttach stores the activity, and onCreateView inflates getLayoutId, runs initView and
 * replays the current hint through setUserVisibleHint. The first visible hint after the view
 * exists calls lazyLoad, which sets loaded, and later hints call onFragmentVisible or
 * onFragmentInvisible.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    public Activity activity;
    public boolean loaded;
    public View rootView;
    public boolean viewCreated;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        setActivity((Activity) context);
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringHelper.decodeString(""));
        // The root view is inflated only once and reused afterwards
        if (this.rootView == null) {
            this.viewCreated = true;
            setRootView(inflater.inflate(getLayoutId(), container, false));
            if (getArguments() != null) {
                parseArguments(getArguments());
            }
            initView(savedInstanceState);
            // Replays the current hint, so a fragment that is already visible when its view is
            // created triggers lazyLoad at once, since earlier hint calls returned early while
            // viewCreated was false.
            setUserVisibleHint(getUserVisibleHint());
        }
        return this.rootView;
    }

    public final void parseArguments(Bundle args) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreateView are ignored here; the replay at the end of
        // onCreateView picks them up.
        if (!this.viewCreated) {
            return;
        }
        // Subclasses that override lazyLoad must call super, or loaded stays false and every
        // visible hint calls lazyLoad again.
        if (isVisibleToUser && this.rootView != null && !this.loaded) {
            lazyLoad();
        } else if (isVisibleToUser) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    public final Activity getAttachedActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        // Throws when onAttach has not yet run; the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
        return null;
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringHelper.decodeString(""));
        this.activity = activity;
    }

    public final void setRootView(View view) {
        this.rootView = view;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public void onFragmentVisible() {
    }

    public void onFragmentInvisible() {
    }

    public void lazyLoad() {
        this.loaded = true;
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
