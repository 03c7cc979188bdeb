package app.cache;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class CacheProvider {

    public static final CacheProvider INSTANCE = new CacheProvider();

    /** The factory that makes the activity's view models. */
    public ViewModelProvider.Factory createRepository(ComponentActivity activity) {
        return activity.getDefaultViewModelProviderFactory();
    }
}
