/*
 * Shows a list screen whose rows come from the permissions live data of a
 * PermissionManagerViewModel. The view model is built lazily from this activity's ViewModelStore
 * and a factory obtained from CacheProvider. onCreate sets the layout, wires the back icon and the
 * list adapter, and then observes the live data, so each list it delivers is pushed into the
 * adapter. onResume asks the view model to reload each time the screen comes back to the
 * foreground. View lookups go through a per-instance cache keyed by view id.
 */
package app.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.autostart.StringHelper;
import app.cache.CacheProvider;
import app.lifecycle.LiveDataObserver;
import app.secure.SecureActivity;
import app.startup.AutoStartHelper;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public class ResourceListActivity extends SecureActivity {
    /**
     * Stays null when the layout has no recycler view; in that case the observer drops every
     * delivered list.
     */
    public ResourcePairAdapter adapter;
    /**
     * Nothing is built until getValue is first called through getViewModel in onCreate. At that
     * point the store supplier and the factory supplier are each invoked.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PermissionManagerViewModel.class), new WaitCloudPollLambda(this), new ViewModelFactoryLambda(this));
    /**
     * Holds only views that were found; a missing id is never stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    // Creates the factory used to build the view model.
    static final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ResourceListActivity activity;

        ViewModelFactoryLambda(ResourceListActivity resourceListActivity) {
            super(0);
            this.activity = resourceListActivity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Hands factory creation to CacheProvider, passing this activity.
            return CacheProvider.INSTANCE.createRepository(this.activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any cached lookup, or findViewById finds nothing and each view-dependent
        // step below is skipped.
        setContentView(LayoutIds.resourceList);
        ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.backView);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCreate$lambda0(this, view));
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        if (recyclerView != null) {
            ResourcePairAdapter adapter2 = new ResourcePairAdapter();
            // Every row click does the same thing whatever item or position was tapped: it
            // launches through AutoStartHelper with this activity.
            adapter2.setOnItemClickListener((baseQuickAdapter, view, position) -> onCreate$lambda1(this, baseQuickAdapter, view, position));
            this.adapter = adapter2;
            recyclerView.setAdapter(adapter2);
        }
        // Observing only after the adapter is assigned lets the first delivered list reach it.
        LiveDataObserver.observe(this, getViewModel().getPermissions(), new PermissionListLambda(this));
    }

    /**
     * Static accessor that lets PermissionListLambda read the adapter field.
     */
    public static final ResourcePairAdapter access$getAdapter$p(ResourceListActivity resourceListActivity) {
        return resourceListActivity.adapter;
    }

    public static final void onCreate$lambda0(ResourceListActivity resourceListActivity, View view) {
        Intrinsics.checkNotNullParameter(resourceListActivity, StringHelper.decodeString(""));
        resourceListActivity.onBackPressed();
    }

    public static final void onCreate$lambda1(ResourceListActivity resourceListActivity, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(resourceListActivity, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(baseQuickAdapter, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(view, StringHelper.decodeString(""));
        AutoStartHelper.INSTANCE.launchWithFlagsAndComponent(resourceListActivity);
    }

    public final PermissionManagerViewModel getViewModel() {
        return (PermissionManagerViewModel) this.viewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the list is
        // reloaded each time the screen is shown.
        getViewModel().loadPermissions();
    }

    // Looks a view up once and keeps it cached by id.
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        // Only non-null results are cached, so an id absent from the layout is searched again on
        // each call and yields null.
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            view = findViewById;
        }
        return view;
    }

    // Pushes each loaded list into the adapter.
    static final class PermissionListLambda extends Lambda implements Function1 {
        final ResourceListActivity activity;

        PermissionListLambda(ResourceListActivity resourceListActivity) {
            super(1);
            this.activity = resourceListActivity;
        }

        @Override
        public Object invoke(Object p1) {
            // The untyped Function1 entry casts its argument to List, forwards it, and returns
            // Unit; a non-list argument throws ClassCastException.
            invoke((List) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(List<ResourcePair> list) {
            ResourcePairAdapter access$getAdapter$p = ResourceListActivity.access$getAdapter$p(this.activity);
            // Skipped when no adapter was created.
            if (access$getAdapter$p != null) {
                access$getAdapter$p.setList(list);
            }
        }
    }
}
