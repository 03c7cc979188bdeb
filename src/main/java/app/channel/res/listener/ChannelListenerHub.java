/*
 * Listener hub created by ChannelInitializer. register only checks that its argument is non-null
 * and throws when it is null.
 */
package app.channel.res.listener;

import app.autostart.StringHelper;

import app.channel.res.listener.base.ChannelListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hub for channel listener registration.
 */
public final class ChannelListenerHub implements ChannelListener {

    public ChannelListenerHub() {
        StringHelper.decodeString("");
        StringHelper.decodeString("");
    }

    public void register(ChannelListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringHelper.decodeString(""));
    }
}
