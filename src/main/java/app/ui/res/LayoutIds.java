/*
 * Layout resource ids for the make-money screen; MakeMoneyAdapter inflates itemLayout for each
 * row.
 */
package app.ui.res;

public final class LayoutIds {
    public static final int headerLayout;
    public static final int itemLayout;
    
    static {
        headerLayout = R.layout.make_money_header;
        itemLayout = R.layout.make_money_item;
    }
}
