/*
 * Constant holder that aliases the app's layout resource ids under the names the screens use.
 * TabbedActivity inflates tabbedActivity, and the blank-page tab fragments inflate blankPage.
 */
package app.tabs;

public final class LayoutIds {
    public static final int resourceList = R.layout.resource_list;
    public static final int resourceItem = R.layout.resource_item;
    /**
     * TabbedActivity.onCreate sets this as its content view, so the layout must contain the views
     * it looks up through ViewIds.tabBar and ViewIds.tabContainer.
     */
    public static final int tabbedActivity = R.layout.home_tabbed_activity;
    public static final int home = R.layout.home_fragment_steps;
    public static final int stepsChart = R.layout.home_fragment_steps_chart;
    public static final int fragmentChart = R.layout.home_fragment_chart;
    public static final int activity_main = R.layout.home_fragment_main;
    public static final int WEB_ACTIVITY = R.layout.home_activity_web;
    public static final int SPORTS_ACTIVITY = R.layout.home_activity_sports;
    public static final int CALENDAR_ACTIVITY = R.layout.home_activity_calendar;
    public static final int activityHealth = R.layout.home_activity_health;
    public static final int expressContainer = R.layout.home_activity_chart;
    public static final int gaugingFragment = R.layout.home_fragment_gauging;
    public static final int coinTaskFragment = R.layout.home_fragment_goals;
    /**
     * Both dialog names resolve to the same notice layout, so editing that resource changes both
     * dialogs.
     */
    public static final int layout_countdown_dialog = R.layout.home_dialog_notice;
    public static final int layout_notice_dialog = R.layout.home_dialog_notice;
    /**
     * These two timer dialog names also share one layout.
     */
    public static final int countdownDialog2Layout = R.layout.home_dialog_timer;
    public static final int countdownVariantLayout = R.layout.home_dialog_timer;
    public static final int policyPage = R.layout.policy_page;
    public static final int settingsPage = R.layout.settings_page;
    public static final int promotionItem = R.layout.home_promotion_item;
    public static final int layoutTabSwitch = R.layout.home_fragment_tab_switch;
    public static final int layoutValuePicker = R.layout.home_fragment_value_picker;
    /**
     * Inflated by the tab fragments whose initView does nothing, so the page stays empty.
     */
    public static final int blankPage = R.layout.home_fragment_blank;
}
