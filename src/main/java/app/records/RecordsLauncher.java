package app.records;

import android.app.Activity;
import android.content.Intent;

import app.home.CalendarActivity;

/**
 * Opens the step records: the calendar of days walked.
 */
public final class RecordsLauncher {

    public static void open(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, CalendarActivity.class));
        }
    }
}
