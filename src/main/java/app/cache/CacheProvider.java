package app.cache;

import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.cache.loader.Task;
import app.logging.callback.Callback2;

public final class CacheProvider {

    public static final CacheProvider INSTANCE = new CacheProvider();

    /** The factory that makes the activity's view models. */
    public ViewModelProvider.Factory createRepository(ComponentActivity activity) {
        return activity.getDefaultViewModelProviderFactory();
    }

    /** The factory for view models made outside an activity (fragments), from the application. */
    public ViewModelProvider.Factory createRepository(Context context) {
        return ViewModelProvider.AndroidViewModelFactory.getInstance((Application) context.getApplicationContext());
    }

    /** The repository that runs API requests for the given context. */
    public Repository openDatabase(Context context) {
        return new Repository(context.getApplicationContext());
    }

    /** Runs a request and hands its answer to the callback. */
    public static final class Repository {
        public final Context context;

        Repository(Context context) {
            this.context = context;
        }

        public <T> void load(Task<T> task, Callback2<T> callback) {
            task.execute(callback);
        }
    }
}
