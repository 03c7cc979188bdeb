/*
 * Provides channel settings that the routing framework can look up through the ARouter path in its
 * annotation. The timeout and delay are read from StorageHelper, so StorageHelper's init must have
 * run before either is requested. HomeActivity is reported as the screen to open.
 */
package app.core.main.tabs.channel;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.wp.IWPChannel;

import app.home.HomeActivity;

import app.autostart.StringHelper;
import app.core.main.storage.StorageHelper;

@Route(path = "/wp_channel/IWPChannel")
public final class WpChannelImpl implements IWPChannel {
    @Override
    public void init(@org.jetbrains.annotations.Nullable Context context) {
        // Delegates to the interface's default implementation, so this class adds no setup of its
        // own.
        IWPChannel.DefaultImpls.init(this, context);
    }

    @Override
    public String getChannelName() {
        return StringHelper.decodeString("");
    }

    @Override
    public int getTimeoutMillis() {
        // Falls back to 5000 ms when storage holds no value under the key; a value stored earlier
        // wins.
        return StorageHelper.instance.getInt(StringHelper.decodeString(""), 5000);
    }

    @Override
    public int getDelayMillis() {
        // Falls back to 3000 ms when storage holds no value under the key.
        return StorageHelper.instance.getInt(StringHelper.decodeString(""), 3000);
    }

    @Override
    public Class<?> getTargetClass() {
        return HomeActivity.class;
    }

    @Override
    public String getChannelKey() {
        return StringHelper.decodeString("");
    }
}
