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
}
