/*
 * Shares one process-wide, thread-safe string-to-string map through a static field. Both the
 * singleton and getCache return that same map.
 */
package app.json;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheHolder
{
    public static final CacheHolder instance = new CacheHolder();

    public static final ConcurrentHashMap<String, String> CACHE = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, String> getCache() {
        return CACHE;
    }
}
