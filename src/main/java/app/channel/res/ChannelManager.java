/*
 * Keeps a process-wide list of dialog activity class names and a position value in static fields,
 * and starts this app's own activity found for a built intent. initialize first fills the list,
 * then sets up the listener hub through ChannelInitializer, and after a 15 second delay registers
 * an action under channelKey on the main thread. ExternalChannelImpl reads and writes the list and
 * the position through the singleton.
 */
package app.channel.res;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.home.CenterDialogActivity;
import app.home.CountdownDialogActivity;
import app.home.TopDialogActivity;

import app.analytics.EventReporter;

import app.autostart.StringHelper;

import app.channel.res.listener.ChannelInitializer;

import app.task.model.ActionKeys;
import app.task.model.ActionRegistry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Core manager for channel functionality.
 * Keeps the supported class names and the current position, and starts the app's launcher activity.
 */
public final class ChannelManager {

    // Channel identifier
    public static final String channelKey = StringHelper.decodeString("");

    // Instance
    public static final ChannelManager instance = new ChannelManager();

    // Handler
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by every caller through this static field; populateSupportedClasses clears it before
     * adding, so repeated initialize calls leave three entries rather than duplicates.
     */
    public static final ArrayList<String> supportedClassNames = new ArrayList<>();
    /**
     * -1 is both the starting value and the value openExternal resets it to.
     */
    public static int currentPosition = -1;

    public void initialize() {
        populateSupportedClasses();
        ChannelInitializer.instance.setUp();

        // Register the listener after 15 seconds
        mainHandler.postDelayed(ChannelManager::onDelayedInit, 15000);
    }

    /**
     * Runs on the main thread, because mainHandler is bound to the main looper.
     */
    public static void onDelayedInit() {
        instance.registerListener();
    }

    public void registerListener() {
        // Registers an empty anonymous ActionKeys under the channel key.
        ActionRegistry.instance.register(channelKey, new ActionKeys() {
        });
    }

    public void populateSupportedClasses() {
        supportedClassNames.clear();
        supportedClassNames.add(CenterDialogActivity.class.getName());
        supportedClassNames.add(TopDialogActivity.class.getName());
        supportedClassNames.add(CountdownDialogActivity.class.getName());
    }

    public ArrayList<String> getSupportedClasses() {
        return supportedClassNames;
    }

    /**
     * The flag is accepted but has no effect.
     */
    public void setLoggingEnabled(boolean enabled) {
    }

    public void setCurrentPosition(int pos) {
        currentPosition = pos;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Reports the two values and starts this app's own activity that answers the launcher intent.
     * Does nothing when no such activity is found.
     */
    public void launchNotificationActivity(Context context, String icon, String message) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(icon, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(message, StringHelper.decodeString(""));

        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(StringHelper.decodeString(""));
        intent.addCategory(StringHelper.decodeString(""));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 1);
        Intrinsics.checkNotNullExpressionValue(infos, StringHelper.decodeString(""));

        String targetClass = null;
        // Keeps the first resolved entry whose package equals this app's package. Entries from
        // other apps are skipped, and later matches in the same package are never used.
        for (ResolveInfo info : infos) {
            if (info.activityInfo.packageName.equals(packageName)) {
                targetClass = info.activityInfo.name;
                break;
            }
        }

        // With no match, targetClass stays null, so nothing is reported or started.
        if (targetClass == null || targetClass.length() == 0) {
            return;
        }

        // An explicit component sends the start only to the class found above.
        intent.setComponent(new ComponentName(packageName, targetClass));

        // The mask 2044 sets bits 2 to 10. Under the Kotlin $default convention, the two values
        // are passed and the nine later parameters take their defaults.
        EventReporter.logEvent$default(icon, message, null, null,
                null, null, null, null, null, null, null, 2044, null);

        // FLAG_ACTIVITY_NEW_TASK, set earlier, allows this start from a context that is not an
        // activity.
        context.startActivity(intent);
    }

}
