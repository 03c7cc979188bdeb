package app.channel.res;

/**
 * R.layout constants for channel module.
 */
public final class LayoutIds {

    public static final int layoutMain = 2131492922;

    public static final int layoutItem = 2131492923;

    public static final int layoutFooter = 2131492924;
}
