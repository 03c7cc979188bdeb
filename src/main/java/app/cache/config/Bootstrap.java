package app.cache.config;

import app.cache.config.bootstrap.HostConfig;

/** The host configuration the app last received: the API hosts and the MQTT hosts (null until known). */
public final class Bootstrap {

    public static volatile Snapshot snapshot;

    public static final class Snapshot {
        public HostConfig apiConfig;
        public HostConfig mqttConfig;
    }
}
