/*
 * Shows the sports screen, which can be opened through its registered router path; onCreate lets
 * SecureActivity finish its own setup before inflating the sports layout as the content view.
 */
package app.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

import app.secure.SecureActivity;
import app.tabs.LayoutIds;

/**
 * SportsActivity
 *
 * @Description: 运动 Activity
 */
@Route(path = "/wp_count/SportsActivity")
public final class SportsActivity extends SecureActivity {
    public SportsActivity() {
        // view cache allocated but never stored
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.SPORTS_ACTIVITY);
    }
}
