/*
 * Declares what a tab host needs: a fragment per position, the tab count, the tab items, and
 * default or per-position TabBar coloring, plus a static hook with an empty body.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import app.home.TabBar;

public interface TabAdapter {
    Fragment getItem(int position);

    int getCount();

    TabBar.TabItem[] getTabItems();

    void setDefaultBackground(TabBar tabBar);

    void setTabBackground(TabBar tabBar, int position);

    public final class Helper {
        // Default hook, does nothing
        public static void notifyBackground(TabAdapter adapter, TabBar tabBar, int position) {}
    }
}
