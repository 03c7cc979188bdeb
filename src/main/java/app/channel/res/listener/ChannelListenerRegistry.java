/*
 * Listener that is handed to the hub by ChannelInitializer. register only checks that its handler
 * is non-null and throws when it is null.
 */
package app.channel.res.listener;

import app.autostart.StringHelper;

import app.channel.res.listener.base.ChannelListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of ChannelListener that accepts another listener.
 */
public final class ChannelListenerRegistry implements ChannelListener {

    public ChannelListenerRegistry() {
        StringHelper.decodeString("");
    }

    public void register(ChannelListener handler) {
        Intrinsics.checkNotNullParameter(handler, StringHelper.decodeString(""));
    }
}
