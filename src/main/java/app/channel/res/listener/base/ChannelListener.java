package app.channel.res.listener.base;

/**
 * A listener of the channel module (the hub, the registry and the no-op one).
 */
public interface ChannelListener {
}
