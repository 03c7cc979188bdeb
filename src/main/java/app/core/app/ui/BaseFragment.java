package app.core.app.ui;

/** View ids of a carousel cell. */
public final class BaseFragment {
    public static final int installed = R.id.installed;
    public static final int itemTitle = R.id.itemTitle;
}
