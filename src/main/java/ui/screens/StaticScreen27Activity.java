/*
 * Displays a screen that just inflates the activity_qzhrybb27 layout after standard Activity
 * creation, with no other behavior.
 */
package ui.screens;

import android.app.Activity;
import android.os.Bundle;

public class StaticScreen27Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzhrybb27);
    }
}
