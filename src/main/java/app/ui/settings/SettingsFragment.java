/*
 * Settings screen that binds its rows to actions once the view exists. Rows open router pages, the
 * reset row calls the view model's track, a switch saves a stored flag, and a label shows the
 * version name. The EventTracker view model is created lazily. Its store comes from this fragment
 * and its factory from CacheProvider, so the first getViewModel call needs an attached context.
 * Views are found through findCachedView, and onDestroyView clears that cache.
 */
package app.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.ChannelManager;
import app.cache.CacheProvider;
import app.fragment.BaseFragment;
import app.core.main.storage.StorageHelper;
import app.autostart.StringHelper;
import com.core.main.ui.R;

import app.device.AppInfo;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public class SettingsFragment extends BaseFragment {

    /**
     * Nothing is built until the first getValue call, which runs the factory producer and keeps
     * the result in this fragment's store.
     */
    public final Lazy viewModel$delegate;
    /**
     * Maps a view id to a view found in the current root view, so entries are valid only until
     * onDestroyView.
     */
    public Map<Integer, View> viewCache;

    public SettingsFragment() {
        this.viewCache = new LinkedHashMap();
        // Supplies the factory used to create the fragment's view model.
        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                CacheProvider provider = CacheProvider.INSTANCE;
                Context requireContext = SettingsFragment.this.requireContext();
                return provider.createRepository(requireContext);
            }
        }
        Function0 factoryProducer = new ViewModelFactoryProvider();
        // The store producer resolves the store through this fragment, and the factory producer
        // defers requireContext until the view model is first read.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventTracker.class), new ViewModelStoreProvider(new OwnerFragmentProvider(this)), factoryProducer);
    }

    public static final void onSwitchCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        // Saves the new switch state under the decoded key, then asks the ads channel to refresh
        // so it sees the change.
        StorageHelper.instance.putBoolean(StringHelper.decodeString(""), enabled);
        ChannelManager.getAdsChannel().refresh();
    }

    public static final void openDetailPage(SettingsFragment settingsFragment, View view) {
        // Builds the route and adds two string extras, a localized title and a second decoded
        // value, before navigating.
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .withString(StringHelper.decodeString(""), settingsFragment.getString(R.string.title_))
                .withString(StringHelper.decodeString(""), StringHelper.decodeString(""))
                .navigation();
    }

    public static final void openHomePage(View view) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
    }

    public static final void openTitledPage(SettingsFragment settingsFragment, View view) {
        ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .withString(StringHelper.decodeString(""), settingsFragment.getString(R.string.subtitle_))
                .withString(StringHelper.decodeString(""), StringHelper.decodeString(""))
                .navigation();
    }

    public static final void onResetClick(SettingsFragment settingsFragment, View view) {
        // The first call here may create the view model through the lazy delegate.
        settingsFragment.getViewModel().track();
    }

    public final EventTracker getViewModel() {
        return (EventTracker) this.viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // findCachedView returns null when there is no root view or no view with that id, so each
        // listener is attached only when the view is found.
        RelativeLayout detailItem = (RelativeLayout) findCachedView(R.id.detailItem);
        if (detailItem != null) {
            detailItem.setOnClickListener(v -> openDetailPage(this, v));
        }
        RelativeLayout titledItem = (RelativeLayout) findCachedView(R.id.titledItem);
        if (titledItem != null) {
            titledItem.setOnClickListener(v -> openTitledPage(this, v));
        }
        RelativeLayout resetItem = (RelativeLayout) findCachedView(R.id.resetItem);
        if (resetItem != null) {
            resetItem.setOnClickListener(v -> onResetClick(this, v));
        }
        SwitchCompat settingSwitch = (SwitchCompat) findCachedView(R.id.settingSwitch);
        if (settingSwitch != null) {
            // Defaults to true when nothing is stored. The checked state is set before the
            // listener is attached, so restoring it does not trigger a save or an ads refresh.
            settingSwitch.setChecked(StorageHelper.instance.getBoolean(StringHelper.decodeString(""), true));
            settingSwitch.setOnCheckedChangeListener(SettingsFragment::onSwitchCheckedChanged);
        }
        RelativeLayout homeItem = (RelativeLayout) findCachedView(R.id.homeItem);
        if(homeItem != null) {
            homeItem.setOnClickListener(SettingsFragment::openHomePage);
        }
        TextView versionText = (TextView) findCachedView(R.id.versionTxt);
        if (versionText != null) {
            versionText.setText(AppInfo.getVersionName2());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views makes lookups against a recreated view query the new hierarchy
        // instead of returning detached views.
        clearViewCache();
    }

    // Looks up a view of the fragment's root by id, caching views that are found.
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        // For example, the first lookup of detailItem misses the cache, finds the view and stores
        // it, and the second lookup returns it from the map. A null result is never stored, so a
        // failed lookup is tried again next time.
        View view = map.get(i);
        if (view == null) {
            View view2 = getView();
            view = view2 != null ? view2.findViewById(i) : null;
            if (view != null) {
                map.put(i, view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }
}
