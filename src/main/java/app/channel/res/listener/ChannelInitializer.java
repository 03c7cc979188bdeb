/*
 * Each setUp call builds a new hub that replaces the static manager, passes it a registry holding
 * a no-op listener, then refreshes TaskManager.
 */
package app.channel.res.listener;

import app.task.manager.TaskManager;

/**
 * Manager that coordinates channel initialization.
 */
public final class ChannelInitializer {

    public static final ChannelInitializer instance = new ChannelInitializer();
    public static ChannelListenerHub manager;

    public void setUp() {
        manager = new ChannelListenerHub();

        ChannelListenerRegistry registry = new ChannelListenerRegistry();
        registry.register(new NoOpChannelListener());

        ChannelListenerHub hub = manager;
        if (hub != null) {
            hub.register(registry);
        }

        TaskManager.instance.refresh();
    }
}
