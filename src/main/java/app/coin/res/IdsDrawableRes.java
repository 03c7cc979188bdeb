package app.coin.res;

/** Check marks of a withdraw ladder row. */
public final class IdsDrawableRes {
    public static final int checked_icon = R.drawable.checked_icon;
    public static final int unchecked_icon = R.drawable.unchecked_icon;
}
