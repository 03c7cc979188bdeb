package app.tabs;

public final class LayoutIds {
    public static final int resourceList = R.layout.resource_list;
    public static final int resourceItem = R.layout.resource_item;
}
