package app.ui.base;

import android.app.Activity;

/** The app's entry (launcher) activity, for "back to home"; its launcher sets it. */
public final class EntryLoader {
    public static Activity entryActivity;
}
