package app.tabs;

public final class ViewIds {
    public static final int backView = R.id.resource_back;
    public static final int recyclerView = R.id.resource_recycler;
    public static final int labelView = R.id.resource_label;
    public static final int valueView = R.id.resource_value;
}
