/*
 * Builds a fixed list of AppHolder subclasses and initializes them one after another with the same
 * Application and name. Each init finishes, including its setup hook, before the next starts.
 */
package app.startup.chain;

import android.app.Application;

import java.util.LinkedList;
import java.util.List;

import app.tabs.ActivityHelper;
import app.ad.res.TimedTaskAd;
import app.account.store.ResettableChannel;
import app.coin.sign.ui.ActivityLifecycleHook;
import app.coin.res.ToggleImpl;
import app.startup.app.AppHolder;

public class StartupChain {

    public List<AppHolder> initializers = new LinkedList<>();

    public StartupChain() {

        // Insertion order is the initialization order.
        initializers.add(new ActivityHelper());
        initializers.add(new ActivityLifecycleHook());
        initializers.add(new ResettableChannel());
        initializers.add(new TimedTaskAd());
        initializers.add(new ToggleImpl());
    }

    public void initAll(Application app, String app_name) {

        for (AppHolder initializer : initializers) {
            // The timestamp is discarded.
            System.currentTimeMillis();
            initializer.init(app, app_name);
        }
    }
}
