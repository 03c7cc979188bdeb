package app.tabs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.TabBar;
import app.ui.tabs.FragmentTabSwitcher;

/**
 * A screen with a bottom tab bar over a fragment container: the tabs, their icons and colours and
 * their fragments come from the adapter; tapping a tab shows its fragment and marks it selected.
 */
public abstract class TabbedActivity extends AppCompatActivity implements TabBar.OnTabSelectedListener {

    public TabBar tabBar;
    public FragmentTabSwitcher tabSwitcher;

    public abstract TabAdapter getAdapter();

    public abstract void setAdapter(TabAdapter adapter);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.tabbedActivity);
        TabAdapter adapter = getAdapter();
        tabBar = findViewById(ViewIds.tabBar);
        tabBar.setItems(adapter.getTabItems());
        adapter.setDefaultBackground(tabBar);
        tabSwitcher = new FragmentTabSwitcher(this, ViewIds.tabContainer, adapter.getCount());
        tabSwitcher.setFragmentFactory(position -> getAdapter().getItem(position));
        tabBar.setSelectedTabListener(this);
        onTabSelected(0);
    }

    @Override
    public void onTabSelected(int position) {
        tabSwitcher.onTabSelected(position);
        getAdapter().setTabBackground(tabBar, position);
        tabBar.setCurrentItem(position);
    }
}
