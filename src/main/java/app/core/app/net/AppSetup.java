package app.core.app.net;

import android.app.Application;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

/**
 * Runs the libraries' App Startup initializers that a merged manifest would run: WorkManager's,
 * which the user-tag sync schedules its work on.
 */
public final class AppSetup {
    public static final AppSetup Companion = new AppSetup();

    public final void initializers(Application application) {
        AppInitializer.getInstance(application).initializeComponent(WorkManagerInitializer.class);
    }
}
