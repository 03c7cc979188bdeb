package app.core.extra.base;

import android.app.Application;

import androidx.work.Data;

import app.ads.AdManager;
import app.stats.StatsReporter;
import app.usertag.work.UserTagScheduler;

/** The rest of the post-consent start: the ad SDK, event stats upload and the user-tag sync. */
public final class Finisher {
    public static final Finisher INSTANCE = new Finisher();

    public final void init(Application application) {
        AdManager.instance.initialize();
        StatsReporter.getInstance().start();
        UserTagScheduler.schedule(Data.EMPTY, 0L);
    }
}
