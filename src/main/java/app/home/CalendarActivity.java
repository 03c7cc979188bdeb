/*
 * Shows the calendar screen, registered under a router path so it can be opened by that path;
 * onCreate runs the SecureActivity setup first and then inflates the calendar layout.
 */
package app.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

import app.secure.SecureActivity;
import app.tabs.LayoutIds;

/**
 * CalendarActivity
 * @Description: 日历 Activity
 */
@Route(path = "/wp_count/CalendarActivity")
public final class CalendarActivity extends SecureActivity {

    public CalendarActivity() {
        // view cache allocated but never stored
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.CALENDAR_ACTIVITY);
    }

}
