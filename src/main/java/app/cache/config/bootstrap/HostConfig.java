package app.cache.config.bootstrap;

import java.util.List;

/** One host configuration: its version value, tier and endpoints. */
public final class HostConfig {
    public Object value;
    public Object tier;
    public List<Endpoint> endpoints;

    public static final class Endpoint {
        public String host;
        public int port;
    }
}
