/*
 * Maps each home tab's selected and unselected states to drawables. Every listed tab shares
 * home_tab_icon_on and home_tab_icon_off, so tabs look different only by their state.
 */
package app.coin.sign.ui;

public final class DrawableIds {
    public static final int TAB1_SELECTED = R.drawable.home_tab_icon_on;
    public static final int TAB1_UNSELECTED = R.drawable.home_tab_icon_off;
    public static final int TAB2_SELECTED = R.drawable.home_tab_icon_on;
    public static final int TAB2_UNSELECTED = R.drawable.home_tab_icon_off;
    public static final int TAB3_SELECTED = R.drawable.home_tab_icon_on;
    public static final int TAB4_SELECTED = R.drawable.home_tab_icon_on;
    public static final int TAB4_UNSELECTED = R.drawable.home_tab_icon_off;
}
