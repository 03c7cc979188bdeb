/*
 * Exposes ChannelManager to the router under a fixed path, so other modules reach it through
 * IExternalChannel. Each method forwards to the manager singleton: init runs its setup,
 * isInstalled checks the class-name list, and openExternal and getExternalVersion write and read
 * the shared position.
 */
package app.channel.res;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.external.IExternalChannel;

import java.util.ArrayList;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * External channel implementation for router integration.
 */
@Route(path = "/external/IExternalChannel")
public final class ExternalChannelImpl implements IExternalChannel {

    @Override
    public void init(Context context) {
        ChannelManager.instance.initialize();
    }

    @Override
    public boolean isInstalled(String key) {
        Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
        ArrayList<String> names = ChannelManager.instance.getSupportedClasses();
        // Matches full class names only; before the list is filled it returns false.
        return names.contains(key);
    }

    @Override
    public void openExternal() {
        ChannelManager.instance.setCurrentPosition(-1);
    }

    @Override
    public int getExternalVersion() {
        // Returns the shared position, which is -1 after openExternal.
        return ChannelManager.instance.getCurrentPosition();
    }
}
