package app.cache.flags;

/** Posted by the coin home when the app goes to the background (false) or comes back (true). */
public final class Flag {
    public final boolean foreground;

    public Flag(boolean foreground) {
        this.foreground = foreground;
    }
}
