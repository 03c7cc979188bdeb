/*
 * Colour resource ids, each mapped to a tab-text, chart-text or gauge colour; several names share
 * one colour.
 */
package app.tabs;

/** Colours. */
public final class ResourceIds {
    /**
     * contentRes and colorRes share the off tab-text colour, and footerRes and dimenRes share the
     * on colour. stringRes and chartText, and navRes and listRes, are shared the same way.
     */
    public static final int contentRes = R.color.home_tab_text_off;
    public static final int footerRes = R.color.home_tab_text_on;
    public static final int stringRes = R.color.home_chart_text;
    public static final int chartText = R.color.home_chart_text;
    public static final int tabsRes = R.color.home_gauge_low;
    public static final int toolbarRes = R.color.home_gauge_normal;
    public static final int iconRes = R.color.home_gauge_high;
    public static final int pageRes = R.color.home_gauge_obese;
    public static final int errorRes = R.color.home_gauge_track;
    public static final int navRes = R.color.home_gauge_caption;
    public static final int hostRes = R.color.home_gauge_label;
    public static final int colorRes = R.color.home_tab_text_off;
    public static final int dimenRes = R.color.home_tab_text_on;
    public static final int listRes = R.color.home_gauge_caption;
}
