package app.core.app.ui;

/** Layout of a carousel cell. */
public final class LayoutIds {
    public static final int textItem = R.layout.text_item;
}
