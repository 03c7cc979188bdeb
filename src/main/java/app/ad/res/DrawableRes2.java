/*
 * Maps readable names to drawable resource ids. The countdown entries either alias the raw
 * constants above or resolve through the generated R class.
 */
package app.ad.res;

/**
 * Drawable 资源
 */
public final class DrawableRes2 {
    public static final int drawableLogo = 2131231155;
    public static final int drawableArrow = 2131231157;
    public static final int drawableButton = 2131231156;
    public static final int drawableGift = 2131231170;
    public static final int drawableStar = 2131231153;
    public static final int drawableBanner = 2131231169;
    public static final int drawableTimer = 2131231152;
    public static final int drawableIcon = 2131231151;
    public static final int drawableBg = 2131231148;
    public static final int drawableClose = 2131231154;
    public static final int drawableTask = 2131231149;
    public static final int drawableCoin = 2131231150;
    // countdown/CountdownDialog's backgrounds, dark and light (as CountdownDialog2 picks them)
    public static final int bg_countdown_dark = drawableStar;
    public static final int bg_countdown_light = drawableTimer;
    public static final int countdown_image_dark = drawableBanner;
    public static final int countdown_image_light = drawableIcon;
    /**
     * The countdown text and icon drawables come from R, so their ids follow the resource build
     * rather than being fixed here.
     */
    public static final int countdown_text_dark = R.drawable.ad_countdown_text_dark;
    public static final int countdown_text_light = R.drawable.ad_countdown_text_light;
    public static final int countdown_icon_dark = R.drawable.ad_countdown_icon_dark;
    public static final int countdown_icon_light = R.drawable.ad_countdown_icon_light;
}
