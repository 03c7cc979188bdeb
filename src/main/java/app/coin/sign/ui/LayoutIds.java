/*
 * Names the tabbed home activity's layout resource.
 */
package app.coin.sign.ui;

public final class LayoutIds {
    public static final int HOME = R.layout.home_tabbed_activity;
}
