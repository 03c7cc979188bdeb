package app.auth;

/** Whether a successful login is kept as the signed-in account. */
public class CacheManager {

    static final CacheManager INSTANCE = new CacheManager();

    public volatile boolean enabled = true;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
