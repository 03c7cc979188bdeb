package app.channel.res.listener;

import app.autostart.StringHelper;

import app.channel.res.listener.base.ChannelListener;

import common.runtime.check.EventTracker;

/**
 * Implementation of ChannelListener that accepts another listener.
 */
public final class ChannelListenerRegistry implements ChannelListener {

    public ChannelListenerRegistry() {
        StringHelper.decodeString("");
    }

    public void register(ChannelListener handler) {
        EventTracker.checkParameter(handler, StringHelper.decodeString(""));
    }
}
