/*
 * Supplies four tabs: getItem builds a fragment for a position, getTabItems returns four TabBar
 * items, and the two background methods color a TabBar. getCount and the getTabItems length both
 * equal 4, so a tab added in one place must be added in the others.
 */
package app.tabs;

import androidx.core.content.ContextCompat;

import app.home.TabBar;

import app.fragment.LazyFragment;
import app.web.browser.BrowserFragment;
import app.tabs.main.DefaultTabFragment;
import app.home.ui.HomeFragment;
import app.home.ui.StepsChartFragment;
import app.tabs.tools.StringDecoder;

public final class TabAdapterImpl implements TabAdapter {

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public LazyFragment getItem(int position) {
        LazyFragment fragment;
        // Positions 0 to 3 give Home, StepsChart, StringDecoder and Browser; any other value, such
        // as -1 or 4, reaches DefaultTabFragment because the != 3 test comes before the final
        // else. Each call builds a new instance.
        if (position == 0) {
            fragment = new HomeFragment();
        } else if (position == 1) {
            fragment = new StepsChartFragment();
        } else if (position == 2) {
            fragment = new StringDecoder();
        } else if (position != 3) {
            fragment = new DefaultTabFragment();
        } else {
            fragment = new BrowserFragment();
        }
        return fragment;
    }

    @Override
    public void setDefaultBackground(TabBar tabBar) {
        if (tabBar != null) {
            tabBar.setBackgroundColor(ContextCompat.getColor(tabBar.getContext(), ResourceIds.listRes));
        }
    }

    @Override
    public void setTabBackground(TabBar tabBar, int position) {
        // The hook runs before the null check, so it is called even when tabBar is null.
        TabAdapter.Helper.notifyBackground(this, tabBar, position);
        if (tabBar != null) {
            // Position 0 gets listRes, the color setDefaultBackground uses; every other position,
            // out-of-range ones included, gets errorRes.
            tabBar.setBackgroundColor(ContextCompat.getColor(tabBar.getContext(),
                    position == 0 ? ResourceIds.listRes : ResourceIds.errorRes));
        }
    }

    @Override
    public TabBar.TabItem[] getTabItems() {
        return new TabBar.TabItem[]{new TabBar.TabItem(DrawableIds.titleView, DrawableIds.iconView, ResourceIds.colorRes, ResourceIds.dimenRes), new TabBar.TabItem(DrawableIds.textView, DrawableIds.badgeView, ResourceIds.colorRes, ResourceIds.dimenRes), new TabBar.TabItem(DrawableIds.pageView, DrawableIds.dotView, ResourceIds.colorRes, ResourceIds.dimenRes), new TabBar.TabItem(DrawableIds.adView, DrawableIds.closeButton, ResourceIds.colorRes, ResourceIds.dimenRes)};
    }
}
