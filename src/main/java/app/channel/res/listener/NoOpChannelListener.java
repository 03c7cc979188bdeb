package app.channel.res.listener;

import app.autostart.StringHelper;

import app.channel.res.listener.base.ChannelListener;

/**
 * No-op implementation of ChannelListener for default registration.
 */
public final class NoOpChannelListener implements ChannelListener {

    public NoOpChannelListener() {
        StringHelper.decodeString("");
    }
}
