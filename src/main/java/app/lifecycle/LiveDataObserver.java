package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

public class LiveDataObserver {

    /** Hands each value of {@code data} to {@code onChanged} while {@code owner} is active. */
    public static <T> void observe(LifecycleOwner owner, LiveData<T> data, Function1 onChanged) {
        data.observe(owner, value -> onChanged.invoke(value));
    }
}
