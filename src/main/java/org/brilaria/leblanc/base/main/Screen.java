/*
 * Base for a UI screen that lives inside LeblancMainActivity: subclasses build the view binding
 * and react to the lifecycle calls the activity forwards. Helper methods reach the activity for
 * the layout inflater, strings, fragment manager, content view and theme, and each one goes
 * through useMainActivity. That method asks the stored provider for an Optional activity and runs
 * a function on it. create obtains an instance from the single Screen.Factory registered with
 * ServiceLoader and only then stores the provider, so the helpers cannot be used before that
 * assignment, for example from a subclass constructor.
 */
package org.brilaria.leblanc.base.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import java.util.Arrays;
import java.util.ServiceLoader;

import java.util.Optional;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org2.core.ActionKeys.ActionKeys.CachePaths;

@Keep
public abstract class Screen<T extends ViewBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until Companion.create sets it right after the factory builds the Screen;
     * getMainActivityProvider fails while it is null.
     */
    public CachePaths<LeblancMainActivity<T>> _mainActivityProvider;

    private CachePaths<LeblancMainActivity<T>> getMainActivityProvider() {
        CachePaths<LeblancMainActivity<T>> cachePaths = this._mainActivityProvider;
        Intrinsics.checkNotNull(cachePaths);
        return cachePaths;
    }

    /**
     * Runs the given function on the activity and returns its result. The provider's value is cast
     * to Optional, and an empty Optional throws IllegalStateException, so every helper below fails
     * the same way when no activity is supplied.
     */
    private <R> R useMainActivity(Function1<? super LeblancMainActivity<T>, ? extends R> mediaStatus) {
        Optional configCache = (Optional) getMainActivityProvider().provide();
        Intrinsics.checkNotNullExpressionValue(configCache, "mainActivityProvider.provide()");
        Optional configCache2 = configCache;
        if (configCache2.isPresent()) {
            LeblancMainActivity<T> leblancMainActivity = (LeblancMainActivity<T>) configCache2.get();
            Intrinsics.checkNotNullExpressionValue(leblancMainActivity, "mainActivity");
            return mediaStatus.invoke(leblancMainActivity);
        }
        throw new IllegalStateException("Unreached code!!".toString());
    }


    public final LayoutInflater getLayoutInflater() {
        Object useMainActivity = useMainActivity(activity -> activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(useMainActivity, "useMainActivity { layoutInflater }");
        return (LayoutInflater) useMainActivity;
    }


    public final LeblancMainActivity<T> getMainActivity() {
        // The identity function makes the result the activity itself, cast back from the generic
        // return type.
        return (LeblancMainActivity) useMainActivity(activity -> activity);
    }

    public final String getString(@StringRes int i) {
        Object useMainActivity = useMainActivity(activity -> activity.getResources().getString(i));
        Intrinsics.checkNotNullExpressionValue(useMainActivity, "@StringRes resId: Int): \u2026ources.getString(resId) }");
        return (String) useMainActivity;
    }

    /**
     * formatArgs is copied before the call, so Resources.getString gets a fresh array of the same
     * length rather than the caller's array.
     */
    public final String getString(@StringRes int i, Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "formatArgs");
        Object useMainActivity = useMainActivity(activity -> {
            Resources resources = activity.getResources();
            return resources.getString(i, Arrays.copyOf(objArr, objArr.length));
        });
        Intrinsics.checkNotNullExpressionValue(useMainActivity, "@StringRes resId: Int, v\u2026ing(resId, *formatArgs) }");
        return (String) useMainActivity;
    }

    public final FragmentManager getSupportFragmentManager() {
        Object useMainActivity = useMainActivity(activity -> activity.getSupportFragmentManager());
        Intrinsics.checkNotNullExpressionValue(useMainActivity, "useMainActivity { supportFragmentManager }");
        return (FragmentManager) useMainActivity;
    }

    public final void setContentView(@LayoutRes int i) {
        // The lambda returns Unit.INSTANCE because useMainActivity always expects a result,
        // even for void calls.
        useMainActivity(activity -> {
            activity.setContentView(i);
            return Unit.INSTANCE;
        });
    }

    public final void setContentView(View view) {
        useMainActivity(activity -> {
            activity.setContentView(view);
            return Unit.INSTANCE;
        });
    }

    public final void setTheme(@StyleRes int i) {
        useMainActivity(activity -> {
            activity.setTheme(i);
            return Unit.INSTANCE;
        });
    }


    @CallSuper
    public void onPreCreate(Bundle savedInstanceState) {
    }

    /**
     * Together with onCreateViewBinding, this is one of the two callbacks every subclass must
     * implement.
     */
    public abstract void onContentViewCreated(T t, Bundle savedInstanceState);


    @CallSuper
    public void onStart() {
    }

    @CallSuper
    public void onResume() {
    }

    @CallSuper
    public void onPause() {
    }

    @CallSuper
    public void onStop() {
    }

    @CallSuper
    public void onDestroy() {
    }

    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        // The base version only rejects a null bundle; subclasses add their own state after
        // calling super.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    /**
     * The activity returns this binding unchanged from its own onCreateViewBinding, so the
     * subclass fixes the activity's binding type T.
     */
    public abstract T onCreateViewBinding(LayoutInflater inflater);

    @Keep
    public interface Factory {
        /**
         * create calls this once per Screen it builds and uses the result as Screen<T> without
         * checking its binding type.
         */
        Screen<?> create();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * In the shown code the only caller is the static Companion field, which passes null; the
         * marker is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Exactly one Factory implementation must be registered through ServiceLoader.
        public final Factory loadFactory() {
            // ServiceLoader.load returns a new loader on every call, so each create starts a fresh
            // lookup.
            ServiceLoader load = ServiceLoader.load(Factory.class);
            // count walks the loader once and first walks it again; because ServiceLoader caches
            // the providers it has instantiated, the second walk returns an instance made during
            // counting. For example, one registration gives a count of 1 and returns that factory,
            // while two registrations throw with the count 2 in the message.
            int count = CollectionsKt.count(load);
            if (count == 0) {
                throw new IllegalStateException(("[SPI] 貌似你没有为 " + Factory.class.getName() + " 提供实现.").toString());
            } else if (count == 1) {
                Intrinsics.checkNotNullExpressionValue(load, "loader");
                Object first = CollectionsKt.first(load);
                Intrinsics.checkNotNullExpressionValue(first, "loader.first()");
                return (Factory) first;
            } else {
                throw new IllegalStateException(("[SPI] 貌似你为 " + Factory.class.getName() + " 提供了多个实现(" + count + ").").toString());
            }
        }

        public final <T extends ViewBinding> Screen<T> create(CachePaths<LeblancMainActivity<T>> mainActivityProvider) {
            Intrinsics.checkNotNullParameter(mainActivityProvider, "mainActivityProvider");
            Screen screen = loadFactory().create();
            // This runs after the factory has returned, so the Screen's own constructor cannot yet
            // use the activity helpers.
            screen._mainActivityProvider = mainActivityProvider;
            return screen;
        }
    }

    /**
     * This static shortcut lets Java callers such as LeblancMainActivity skip the Companion field.
     */
    public static <T extends ViewBinding> Screen<T> create(CachePaths<LeblancMainActivity<T>> mainActivityProvider) {
        return Companion.create(mainActivityProvider);
    }

}
