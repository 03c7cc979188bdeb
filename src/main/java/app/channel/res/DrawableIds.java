/*
 * Fixed integer drawable ids for the channel module's logo, back, close, cancel, confirm,
 * empty-state, arrow and alert icons.
 */
package app.channel.res;

/**
 * R.drawable constants for channel module.
 */
public final class DrawableIds {

    public static final int iconLogo = 2131231208;
    public static final int iconBack = 2131231204;
    public static final int iconClose = 2131231203;
    public static final int iconCancel = 2131231202;
    public static final int iconConfirm = 2131231199;
    public static final int iconEmpty = 2131231207;
    public static final int iconArrow = 2131231200;
    public static final int iconAlert = 2131231201;
}
