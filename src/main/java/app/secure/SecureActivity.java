/*
 * Adds FLAG_SECURE to the window of this activity and its subclasses only when the splash channel
 * is not secure and the device is reported as rooted.
 */
package app.secure;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.ChannelManager;
import app.device.AppInfo;

public class SecureActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!ChannelManager.getSplashChannel().isSecure()) {
            if (AppInfo.isDeviceRooted()) {
                // FLAG_SECURE: blocks screenshots and screen recording of this window
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        // The flag is set before super.onCreate, so the window carries it from creation onward.
        super.onCreate(savedInstanceState);
    }
}
