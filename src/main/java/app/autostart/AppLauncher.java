package app.autostart;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;

/** Brings the app to the front: opens its launcher screen in a new task for the trigger it is given. */
public final class AppLauncher {
    public static final AppLauncher INSTANCE = new AppLauncher();
    public static final AppLauncher instance = INSTANCE;

    private Application application;

    public final void init(Application application, ApplicationLike applicationLike) {
        this.application = application;
    }

    public final void onTask(String trigger) {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringHelper.decodeString(""), trigger);
            application.startActivity(intent);
        }
    }
}
