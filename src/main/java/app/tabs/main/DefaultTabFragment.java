package app.tabs.main;

import android.os.Bundle;

import app.fragment.LazyFragment;
import app.tabs.LayoutIds;

/** The step home's page for a tab index it does not know: a blank page. */
public final class DefaultTabFragment extends LazyFragment {
    @Override
    public int getLayoutId() {
        return LayoutIds.blankPage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
