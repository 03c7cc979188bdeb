/*
 * Names the view ids used by the ad layouts. Most are fixed integer constants, while the countdown
 * group reads its ids from the generated R class.
 */
package app.ad.res;

/**
 * 控件 ID 资源
 */
public final class IdRes2 {
    /**
     * These literal constants are compile-time constants. They are inlined into any class that
     * reads them, so a changed value reaches a caller only after that caller is recompiled.
     */
    public static final int rootView = 2131297675;
    public static final int adContainer = 2131296497;
    public static final int taskButton = 2131296499;
    public static final int actionView = 2131296498;
    public static final int dialogRoot = 2131296624;
    public static final int imageView = 2131298025;
    public static final int contentView = 2131298198;
    public static final int nameView = 2131298229;
    public static final int tipView = 2131298155;
    public static final int loadingView = 2131298162;
    public static final int listView = 2131298144;
    public static final int cancelButton = 2131296626;
    public static final int confirmButton = 2131296494;
    public static final int headerView = 2131296500;
    public static final int footerView = 2131297691;
    public static final int coinView = 2131296799;
    public static final int progressBar = 2131298163;
    public static final int rewardIcon = 2131296493;
    public static final int countText = 2131298005;
    public static final int rewardText = 2131296492;
    public static final int frameLayout = 2131296334;
    public static final int closeButton = 2131298003;
    public static final int timerText = 2131296804;
    public static final int submitButton = 2131296495;
    public static final int retryButton = 2131297464;
    public static final int titleView = 2131296415;
    public static final int iconView = 2131296491;
    public static final int bannerView = 2131296631;
    // countdown/CountdownDialog's views
    public static final int countdown_root = R.id.countdown_root;
    public static final int countdown_image = R.id.countdown_image;
    public static final int countdown_text = R.id.countdown_text;
    public static final int countdown_icon = R.id.countdown_icon;
    public static final int countdown_close = R.id.countdown_close;
    public static final int countdown_view = R.id.countdown_view;
    public static final int countdown_confirm = R.id.countdown_confirm;
}
