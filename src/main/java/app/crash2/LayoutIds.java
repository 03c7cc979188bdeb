/*
 * Holds two integer identifier constants with consecutive values, assigned once in a static
 * initializer.
 */
package app.crash2;

public final class LayoutIds {
    public static final int layout7f09010a;
    public static final int layout7f09010b;

    static {
        layout7f09010a = 2131296522;
        layout7f09010b = 2131296523;
    }
}
