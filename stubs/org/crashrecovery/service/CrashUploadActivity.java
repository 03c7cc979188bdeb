/*
 * Stand-in for the crash SDK's crash upload screen (org.crashrecovery.service, no public
 * artifact), which the crash handler starts after a crash in a release build. It logs the crash
 * info it was started with and closes.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("CrashUploadActivity", "crash info: " + getIntent().getExtras());
        finish();
    }
}
