/*
 * Exposes the home chart title string resource as an int constant.
 */
package com.app.health.tabs;

public final class StringIds {
    public static final int titleRes = R.string.home_chart_title;
}
