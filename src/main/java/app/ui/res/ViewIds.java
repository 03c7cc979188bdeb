/*
 * Collects view ids from R.id for the make-money screens in static finals, so other classes refer
 * to them by role; MakeMoneyAdapter reads imageViewId and titleViewId.
 */
package app.ui.res;

public final class ViewIds {
    public static final int bannerViewId;
    public static final int moneyViewId;
    public static final int rewardViewId;
    public static final int closeViewId;
    public static final int containerViewId;
    public static final int badgeViewId;
    public static final int imageViewId;
    public static final int titleViewId;
    
    static {
        bannerViewId = R.id.banner_container;
        moneyViewId = R.id.tv_balance;
        rewardViewId = R.id.rv_detail;
        closeViewId = R.id.iv_exit_app;
        containerViewId = R.id.em;
        badgeViewId = R.id.lu;
        imageViewId = R.id.iv;
        titleViewId = R.id.indicator_text;
    }
}
