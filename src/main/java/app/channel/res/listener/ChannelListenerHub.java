package app.channel.res.listener;

import app.autostart.StringHelper;

import app.channel.res.listener.base.ChannelListener;

import common.runtime.check.EventTracker;

/**
 * Hub for channel listener registration.
 */
public final class ChannelListenerHub implements ChannelListener {

    public ChannelListenerHub() {
        StringHelper.decodeString("");
        StringHelper.decodeString("");
    }

    public void register(ChannelListener listener) {
        EventTracker.checkParameter(listener, StringHelper.decodeString(""));
    }
}
