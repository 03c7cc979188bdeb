/*
 * Four int constants named as layout ids, assigned once in the static initializer and never
 * changed.
 */
package app.ads;

public final class LayoutIds {
    public static final int layoutIdFour;
    public static final int layoutIdOne;
    public static final int layoutIdThree;
    public static final int layoutIdTwo;

    static {
        layoutIdOne = 2131492892;
        layoutIdTwo = 2131492894;
        layoutIdThree = 2131492893;
        layoutIdFour = 2131492895;
    }
}
