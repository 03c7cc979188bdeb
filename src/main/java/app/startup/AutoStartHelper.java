package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AutoStartHelper {

    public static final AutoStartHelper INSTANCE = new AutoStartHelper();

    /** Opens the system page of this app's settings, where its permissions are changed. */
    public void launchWithFlagsAndComponent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
