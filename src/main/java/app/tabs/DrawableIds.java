/*
 * Maps each tab and view slot to a drawable resource id; apart from chartFill, every entry is
 * either home_tab_icon_on or home_tab_icon_off.
 */
package app.tabs;

public final class DrawableIds {
    /**
     * Every unselected tab icon is home_tab_icon_off and every selected one home_tab_icon_on, so
     * all four tabs look alike.
     */
    public static final int tabHomeIcon = R.drawable.home_tab_icon_off;
    public static final int tabHomeIconSelected = R.drawable.home_tab_icon_on;
    public static final int tabHealthIcon = R.drawable.home_tab_icon_off;
    public static final int tabHealthIconSelected = R.drawable.home_tab_icon_on;
    public static final int tabWeatherIcon = R.drawable.home_tab_icon_off;
    public static final int tabWeatherIconSelected = R.drawable.home_tab_icon_on;
    public static final int tabMoreIcon = R.drawable.home_tab_icon_off;
    public static final int tabMoreIconSelected = R.drawable.home_tab_icon_on;
    public static final int chartFill = R.drawable.home_chart_fill;
    public static final int iconFirstOn = R.drawable.home_tab_icon_on;
    public static final int iconFirstOff = R.drawable.home_tab_icon_off;
    public static final int iconSecondOn = R.drawable.home_tab_icon_on;
    public static final int iconSecondOff = R.drawable.home_tab_icon_off;
    /**
     * The view entries alternate between the off and on icons, starting with off for titleView and
     * ending with on for closeButton.
     */
    public static final int titleView = R.drawable.home_tab_icon_off;
    public static final int iconView = R.drawable.home_tab_icon_on;
    public static final int textView = R.drawable.home_tab_icon_off;
    public static final int badgeView = R.drawable.home_tab_icon_on;
    public static final int pageView = R.drawable.home_tab_icon_off;
    public static final int dotView = R.drawable.home_tab_icon_on;
    public static final int adView = R.drawable.home_tab_icon_off;
    public static final int closeButton = R.drawable.home_tab_icon_on;
}
