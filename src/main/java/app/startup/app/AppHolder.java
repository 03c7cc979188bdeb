/*
 * Holds a startup component's Application and exposes it both per instance and through static
 * fields shared by all subclasses. init stores the Application on the instance, uses the shared
 * Setup object to publish it and its application context statically, and only then runs the
 * subclass's setup hook. getContext and getApplication read the instance field and throw an
 * uninitialized-property exception until init has run. The app_name argument is only null-checked.
 */
package app.startup.app;

import android.app.Application;
import android.content.Context;

import app.autostart.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppHolder {

    /**
     * Written by Setup on every init call, so each subclass's init overwrites the value left by an
     * earlier one.
     */
    public static Application application;

    public static Context context;

    public static final Setup setup = new Setup(null);

    public Application baseApplication;

    public final Context getContext() {
        Application current = this.baseApplication;
        if (current == null) {
            // throwUninitializedPropertyAccessException always throws; the throw null only ends
            // the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
            throw null;
        }
        Context applicationContext = current.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringHelper.decodeString(""));
        return applicationContext;
    }

    public final Application getApplication() {
        Application current = this.baseApplication;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
            throw null;
        }
        return current;
    }

    public abstract void setup();

    // 保存 Application 和全局 Context，然后执行子类的初始化
    public final void init(Application application, String app_name) {
        Intrinsics.checkNotNullParameter(application, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(app_name, StringHelper.decodeString(""));
        // Set first, so the reads below see the non-null Application checked above.
        this.baseApplication = application;
        Setup contextSetup = setup;
        Application app = this.baseApplication;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
            throw null;
        }
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringHelper.decodeString(""));
        contextSetup.setContext(applicationContext);
        Setup applicationSetup = setup;
        Application app2 = this.baseApplication;
        if (app2 != null) {
            applicationSetup.setApplication(app2);
            // Runs last, after both static fields are set, so a subclass's setup can use
            // AppHolder.context and AppHolder.application.
            setup();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
            throw null;
        }
    }

    public static final class Setup {

        public Setup() {

        }

        public Setup(DefaultConstructorMarker constructorMarker) {
            this();
        }


        public final void setApplication(Application application) {
            Intrinsics.checkNotNullParameter(application, StringHelper.decodeString(""));
            AppHolder.application = application;
        }

        public final void setContext(Context context) {
            Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
            AppHolder.context = context;
        }
    }
}
