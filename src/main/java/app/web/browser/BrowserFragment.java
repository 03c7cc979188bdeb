package app.web.browser;

import android.os.Bundle;

import app.fragment.LazyFragment;
import app.tabs.LayoutIds;

/** The browser tab of the step home's alternative tab set; its page content is not in the repo: a blank page. */
public final class BrowserFragment extends LazyFragment {
    @Override
    public int getLayoutId() {
        return LayoutIds.blankPage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
