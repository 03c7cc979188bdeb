package app.tabs.tools;

import android.os.Bundle;

import app.fragment.LazyFragment;
import app.tabs.LayoutIds;

/** The tools tab of the step home's alternative tab set; its page content is not in the repo: a blank page. */
public final class StringDecoder extends LazyFragment {
    @Override
    public int getLayoutId() {
        return LayoutIds.blankPage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
