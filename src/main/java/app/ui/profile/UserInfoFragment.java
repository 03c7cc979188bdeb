/*
 * Builds the user profile screen. Once the view exists, it wires click handlers that open ARouter
 * routes or the records screen, fills in app info, the account name and a welcome line built from
 * the WithdrawState balance, and subscribes to EventBus. A WithdrawState event arrives on the main
 * thread and rebuilds just the welcome line. Views are looked up through findCachedView and kept
 * in viewCache until onDestroyView clears the cache and the EventBus registration. LazyFragment
 * visibility changes are reported to EventReporter.
 */
package app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.account.sdk.core.model.UserAccount;
import org.account.sdk.core.store.AccountStore;
import app.device.AppInfo;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.client.main.R;
import app.autostart.StringHelper;
import app.fragment.LazyFragment;
import app.analytics.EventReporter;
import app.coin.model.WithdrawState;
import app.base.service.session.SessionManager;
import app.cache.CacheProvider;
import app.core.module.main.profile.ConfigPrefsWatcher;
import app.records.RecordsLauncher;

public final class UserInfoFragment extends LazyFragment {
    /**
     * Views keyed by resource id for the current view hierarchy. It is emptied in onDestroyView so
     * that views from a destroyed hierarchy are not handed back after the view is recreated.
     */
    public Map<Integer, View> viewCache;
    /**
     * Holds the ConfigPrefsWatcher lazily. Nothing is built until getViewModel is first called.
     */
    public final Lazy viewModel$delegate;

    public UserInfoFragment() {
        super();
        viewCache = new LinkedHashMap<>();
        // Runs only when the ViewModel is first created, so requireContext must succeed at that
        // moment. Calling getViewModel before the fragment is attached would throw.
        Function0<ViewModelProvider.Factory> factoryProducer = () -> {
            CacheProvider factory = CacheProvider.INSTANCE;
            Context context = requireContext();
            return factory.createRepository(context);
        };
        // The fragment is its own ViewModelStoreOwner, so the ViewModel is scoped to this fragment
        // rather than to its activity.
        Function0<Fragment> ownerProducer = () -> this;
        Function0<ViewModelStore> storeProducer =
                () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ConfigPrefsWatcher.class),
                storeProducer, factoryProducer);
    }

    /**
     * Navigates with zero enter and exit animations, then also overrides the host activity's
     * pending transition. That second step is skipped when the fragment has no context or its
     * context is not an Activity.
     */
    public static final void openTargetWithoutTransition(UserInfoFragment fragment, View view) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .withTransition(0, 0).navigation();
        Context context = fragment.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Carries two string extras: a localized title from resources and a fixed value.
     */
    public static final void openRouteWithData(UserInfoFragment fragment, View view) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .withString(StringHelper.decodeString(""), fragment.getString(R.string.route_data_title))
                .withString(StringHelper.decodeString(""), StringHelper.decodeString(""))
                .navigation();
    }

    public static final void openRoute(View view) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
    }

    /**
     * Same form as openRouteWithData, but the title comes from a different string resource.
     */
    public static final void openRouteWithExtra(UserInfoFragment fragment, View view) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .withString(StringHelper.decodeString(""), fragment.getString(R.string.route_extra_title))
                .withString(StringHelper.decodeString(""), StringHelper.decodeString(""))
                .navigation();
    }

    /**
     * Hands the activity from getAttachedActivity to RecordsLauncher.
     */
    public static final void openRecords(UserInfoFragment fragment, View view) {
        RecordsLauncher.open(fragment.getAttachedActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to the fragment's own destruction, not to its view, so recreating the view does not
        // release the session.
        SessionManager.getInstance().release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onViewCreated, so unregistered with the view: a new view registers again
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(WithdrawState event) {
        updateWelcomeText();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout routeLayout = (RelativeLayout) findCachedView(R.id.layout_route);
        if (routeLayout != null) {
            routeLayout.setOnClickListener(UserInfoFragment::openRoute);
        }
        RelativeLayout routeDataLayout = (RelativeLayout) findCachedView(R.id.layout_route_data);
        if (routeDataLayout != null) {
            routeDataLayout.setOnClickListener(v -> openRouteWithData(this, v));
        }
        RelativeLayout routeExtraLayout = (RelativeLayout) findCachedView(R.id.layout_route_extra);
        if (routeExtraLayout != null) {
            routeExtraLayout.setOnClickListener(v -> openRouteWithExtra(this, v));
        }
        RelativeLayout recordsLayout = (RelativeLayout) findCachedView(R.id.layout_records);
        if (recordsLayout != null) {
            recordsLayout.setOnClickListener(v -> openRecords(this, v));
        }
        TextView openTargetView = (TextView) findCachedView(R.id.tv_open_target);
        if (openTargetView != null) {
            openTargetView.setOnClickListener(v -> openTargetWithoutTransition(this, v));
        }
        TextView infoView = (TextView) findCachedView(R.id.tv_app_info);
        if (infoView != null) {
            infoView.setText(AppInfo.getDisplayText());
        }
        // The account may be absent. In that case name stays null and the fallback text below is
        // used.
        UserAccount account = AccountStore.getAccount(getContext());
        String name;
        if (account != null) {
            name = account.displayName;
        } else {
            name = null;
        }
        TextView nameView = (TextView) findCachedView(R.id.tv_user_name);
        if (nameView != null) {
            // Without a name the fallback text is shown instead of the prefixed name
            nameView.setText(name == null || name.length() == 0
                    ? StringHelper.decodeString("")
                    : StringHelper.decodeString("") + name);
        }
        TextView welcomeView = (TextView) findCachedView(R.id.tv_welcome);
        if (welcomeView != null) {
            String format = getString(R.string.welcome_format);
            // copyOf wraps the balance in a one-element array, so the format receives exactly one
            // argument: the balance.
            String text = String.format(format,
                    Arrays.copyOf(new Object[]{WithdrawState.instance.getBalance()}, 1));
            welcomeView.setText(text);
        }
        // Registered last, after every view is filled, and undone in onDestroyView. Events posted
        // before this point do not reach this view.
        EventBus.getDefault().register(this);
        // This first call builds the ViewModel through the factory above. The fragment is attached
        // by now, so requireContext returns.
        getViewModel().clear();
    }

    public final ConfigPrefsWatcher getViewModel() {
        return (ConfigPrefsWatcher) viewModel$delegate.getValue();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Only the event name is passed; all other arguments take their defaults
        EventReporter.logEvent$default(StringHelper.decodeString(""),
                null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Reports an event in the same form as onFragmentVisible, when LazyFragment signals that
        // the fragment is hidden.
        EventReporter.logEvent$default(StringHelper.decodeString(""),
                null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    // Looks a view up by id and keeps it for later calls
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        // Misses are not cached. With no root view yet, or an id absent from it, null is returned
        // and the next call searches again.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // Called from onDestroyView. Afterwards, findCachedView resolves ids against the next root
        // view.
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        // Layout whose views the R.id lookups in this class are resolved against.
        return R.layout.fragment_user_info;
    }

    /**
     * Builds the same text as onViewCreated. It does nothing when the view is gone, because
     * findCachedView then returns null.
     */
    public final void updateWelcomeText() {
        TextView view = (TextView) findCachedView(R.id.tv_welcome);
        if (view != null) {
            String format = getString(R.string.welcome_format);
            String text = String.format(format,
                    Arrays.copyOf(new Object[]{WithdrawState.instance.getBalance()}, 1));
            view.setText(text);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {}
}
