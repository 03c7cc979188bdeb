/*
 * Fixed integer view ids for the channel module's screens, grouped as list and status views,
 * header controls, dialog buttons and a content container; the values are used as given.
 */
package app.channel.res;

/**
 * R.id constants for channel module.
 */
public final class ChannelIds {

    public static final int listView = 2131296735;
    public static final int logoView = 2131298060;
    public static final int emptyView = 2131297451;
    public static final int progressBar = 2131296498;

    public static final int backButton = 2131296495;
    public static final int titleText = 2131296494;
    public static final int closeButton = 2131296421;

    public static final int confirmButton = 2131296500;
    public static final int cancelButton = 2131296491;

    public static final int contentLayout = 2131296493;
}
