package app.core.app.ui;

/** Drawables of a carousel cell: focused and not focused. */
public final class ActionKeys {
    public static final int calendarAdded = R.drawable.carousel_focus_on;
    public static final int instance = R.drawable.carousel_focus_off;
}
