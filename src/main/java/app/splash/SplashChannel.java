package app.splash;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.splash.ISplashChannel;

import app.autostart.StringHelper;
import app.core.main.storage.StorageHelper;

/**
 * The splash module's state for the other modules: whether the user has agreed to the privacy terms
 * and whether the start after that has run in this process.
 */
@Route(path = "/splash/ISplashChannel")
public final class SplashChannel implements ISplashChannel {
    static boolean started;

    @Override
    public void init(Context context) {
    }

    /** Privacy consent is stored (the key App and the launcher use). */
    @Override
    public boolean isEnabled() {
        return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
    }

    /** Nothing in the app blocks or hides the splash. */
    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    /** The launcher has gone through consent and the splash in this process. */
    @Override
    public boolean isReady() {
        return started;
    }

    /** The window needs no screen protection once the user has agreed. */
    @Override
    public boolean isSecure() {
        return isEnabled();
    }
}
