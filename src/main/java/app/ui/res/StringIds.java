/*
 * String resource ids for the make-money screen's label and hint text.
 */
package app.ui.res;

public final class StringIds {
    public static final int labelText;
    public static final int hintText;
    
    static {
        labelText = R.string.make_money_label;
        hintText = R.string.make_money_hint;
    }
}
