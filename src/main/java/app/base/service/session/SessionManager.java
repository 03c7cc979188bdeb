package app.base.service.session;

/**
 * The profile tab's session: open while the tab lives, released when it goes away.
 */
public final class SessionManager {

    static final SessionManager instance = new SessionManager();

    public boolean released;

    public static SessionManager getInstance() {
        return instance;
    }

    public void release() {
        released = true;
    }
}
