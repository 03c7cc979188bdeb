/*
 * Holds one integer identifier constant, assigned once in a static initializer.
 */
package app.crash2;

public final class ExtraIds {
    public static final int extra7f0c00d5;

    static {
        extra7f0c00d5 = 2131493077;
    }
}
