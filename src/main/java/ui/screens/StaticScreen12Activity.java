/*
 * Displays a screen that just inflates the activity_kyjopm12 layout after standard Activity
 * creation, with no further behavior.
 */
package ui.screens;

import android.app.Activity;
import android.os.Bundle;

public class StaticScreen12Activity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyjopm12);
    }
}
