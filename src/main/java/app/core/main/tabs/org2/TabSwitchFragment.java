package app.core.main.tabs.org2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.StringHelper;
import app.fragment.LazyFragment;
import app.core.main.storage.StorageHelper;
import app.tabs.DrawableIds;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;
import app.device.util.ToastDisplay;
import app.device.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment offering a choice between two tabs through two icons. Selecting an icon restyles
 * icons and labels and remembers the index; the confirm button stores the chosen index and
 * reports it to an optional listener.
 */
public final class TabSwitchFragment extends LazyFragment implements View.OnClickListener {

    /** Holds the currently selected tab index, or -1 when no explicit selection exists yet. */
    public int selectedTab = -1;
    public Function1<? super Integer, Unit> pageListener;

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutTabSwitch;
    }

    /** No-op initializer. */
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /** Stores the callback to be notified when a tab is confirmed. */
    public final void setPageListener(Function1<? super Integer, Unit> listener) {
        this.pageListener = listener;
    }

    /**
     * Centralized click router for the two icons and the confirm button.
     */
    @Override
    public void onClick(View v) {
        Integer id = v != null ? v.getId() : null;

        if (id != null && id == ViewIds.iconFirst) {
            selectFirstTab();
        } else if (id != null && id == ViewIds.iconSecond) {
            selectSecondTab();
        } else if (id != null && id == ViewIds.tabConfirm) {
            if (selectedTab == -1) {
                // Nothing chosen yet: show a message instead of confirming.
                Context safeContext = AppInfo.getContext();
                Intrinsics.checkNotNullExpressionValue(safeContext, StringHelper.decodeString(""));
                ToastDisplay.show$default(safeContext, StringHelper.decodeString(""), 0, 4, null);
                return;
            }

            // Persist the user's choice.
            StorageHelper.instance.putInt(StringHelper.decodeString(""), selectedTab);

            // Notify any external listener.
            Function1<? super Integer, Unit> listener = pageListener;

            if (listener != null) {
                listener.invoke(selectedTab);
            }
        }
    }

    /** Clears view references to avoid retaining the old view hierarchy across rebuilds. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /** Wires the UI once the fragment view is created so callbacks can interact with views safely. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringHelper.decodeString(""));
        super.onViewCreated(view, savedInstanceState);

        // Prepare the tab structure before enabling interactions.
        setupTabs();

        // Attach the centralized click listener to all interactive widgets.
        bindClickListeners();
    }

    /**
     * Creates the two TabLayout entries and registers a tab selection listener.
     */
    public final void setupTabs() {
        // Create two tabs inside the TabLayout.
        TabLayout newTabLayout = (TabLayout) findCachedView(ViewIds.tabLayout);
        if (newTabLayout != null) {
            newTabLayout.addTab(newTabLayout.newTab(), 0);
            newTabLayout.addTab(newTabLayout.newTab(), 1);
        }

        // Register a tab selection listener that does nothing.
        TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.tabLayout);
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    /**
     * Registers this fragment as the click handler for all tappable UI elements.
     */
    public final void bindClickListeners() {
        ImageView icon1 = (ImageView) findCachedView(ViewIds.iconFirst);
        if (icon1 != null) icon1.setOnClickListener(this);

        ImageView icon2 = (ImageView) findCachedView(ViewIds.iconSecond);
        if (icon2 != null) icon2.setOnClickListener(this);

        TextView confirm = (TextView) findCachedView(ViewIds.tabConfirm);
        if (confirm != null) confirm.setOnClickListener(this);
    }

    /**
     * Applies all visual tweaks for showing the first tab as selected:
     * swaps icons, adjusts label sizes/colors, and keeps the selection index in memory.
     */
    public final void selectFirstTab() {
        selectedTab = 0;

        // Select the first tab in the TabLayout.
        TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.tabLayout);
        if (tabLayout != null) {
            TabLayout.Tab t = tabLayout.getTabAt(0);
            if (t != null) t.select();
        }

        // Swap custom icon art to represent the currently active state.
        ImageView firstIcon = (ImageView) findCachedView(ViewIds.iconFirst);
        if (firstIcon != null) firstIcon.setImageDrawable(ContextCompat.getDrawable(getAttachedActivity(), DrawableIds.iconFirstOn));

        ImageView secondIcon = (ImageView) findCachedView(ViewIds.iconSecond);
        if (secondIcon != null) secondIcon.setImageDrawable(ContextCompat.getDrawable(getAttachedActivity(), DrawableIds.iconSecondOff));

        // Enlarge the first label and shrink the second to reinforce the active state.
        TextView textFirst = (TextView) findCachedView(ViewIds.firstTabText);
        if (textFirst != null) textFirst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);

        TextView textFirstColor = (TextView) findCachedView(ViewIds.firstTabText);
        if (textFirstColor != null) textFirstColor.setTextColor(Color.parseColor(StringHelper.decodeString("")));

        TextView textSecond = (TextView) findCachedView(ViewIds.secondTabText);
        if (textSecond != null) textSecond.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);

        TextView textSecondColor = (TextView) findCachedView(ViewIds.secondTabText);
        if (textSecondColor != null) textSecondColor.setTextColor(Color.parseColor(StringHelper.decodeString("")));
    }

    /**
     * Applies all visual tweaks for showing the second tab as selected:
     * swaps icons, adjusts label sizes/colors, and keeps the selection index in memory.
     */
    public final void selectSecondTab() {
        selectedTab = 1;

        TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.tabLayout);
        if (tabLayout != null) {
            TabLayout.Tab t = tabLayout.getTabAt(1);
            if (t != null) t.select();
        }

        ImageView firstIcon = (ImageView) findCachedView(ViewIds.iconFirst);
        if (firstIcon != null) firstIcon.setImageDrawable(ContextCompat.getDrawable(getAttachedActivity(), DrawableIds.iconFirstOff));

        ImageView secondIcon = (ImageView) findCachedView(ViewIds.iconSecond);
        if (secondIcon != null) secondIcon.setImageDrawable(ContextCompat.getDrawable(getAttachedActivity(), DrawableIds.iconSecondOn));

        TextView textFirst = (TextView) findCachedView(ViewIds.firstTabText);
        if (textFirst != null) textFirst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);

        TextView textFirstColor = (TextView) findCachedView(ViewIds.firstTabText);
        if (textFirstColor != null) textFirstColor.setTextColor(Color.parseColor(StringHelper.decodeString("")));

        TextView textSecond = (TextView) findCachedView(ViewIds.secondTabText);
        if (textSecond != null) textSecond.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);

        TextView textSecondColor = (TextView) findCachedView(ViewIds.secondTabText);
        if (textSecondColor != null) textSecondColor.setTextColor(Color.parseColor(StringHelper.decodeString("")));
    }

    /** Clears cached view references. */
    @Override
    public void clearViewCache() {
        viewCache12.clear();
    }

    /** Lazy getter for cached views. Caches the first successful lookup. */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache12;
        View cached = cache.get(id);

        if (cached == null) {
            View root = getView();
            if (root != null) {
                cached = root.findViewById(id);
                if (cached != null) {
                    cache.put(id, cached);
                }
            }
        }

        return cached;
    }

    // ============= Internal caches =============
    /** Views already looked up, keyed by view id. */
    public Map<Integer, View> viewCache12 = new LinkedHashMap<>();
}
