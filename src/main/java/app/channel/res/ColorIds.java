package app.channel.res;

/**
 * R.color constants for channel module.
 */
public final class ColorIds {

    public static final int colorAccent = 2131099794;
}
