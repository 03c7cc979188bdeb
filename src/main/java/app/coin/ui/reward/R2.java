package app.coin.ui.reward;

/** Layouts of the sign page's guide items and withdraw ladder rows. */
public final class R2 {
    public static final int heavy_shake_item_layout = R.layout.heavy_shake_item_layout;
    public static final int light_shake_item_layout = R.layout.light_shake_item_layout;
    public static final int progress_item_layout = R.layout.progress_item_layout;
}
