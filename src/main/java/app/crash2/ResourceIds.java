/*
 * Holds thirteen integer identifier constants, each assigned exactly once in the static
 * initializer rather than at its declaration. The assignment order differs from the declaration
 * order. This has no effect, because all assignments finish during class initialization, before
 * any field can be read from outside the class.
 */
package app.crash2;

public final class ResourceIds {
    public static final int res7f100062;
    public static final int res7f10005a;
    public static final int res7f100061;
    public static final int res7f10005b;
    public static final int res7f10005c;
    public static final int res7f100064;
    public static final int res7f100063;
    public static final int res7f100066;
    public static final int res7f100067;
    public static final int res7f100060;
    public static final int res7f100065;
    public static final int res7f10005e;
    public static final int res7f10005d;

    static {
        // Every declared field must be assigned in this block, because a static final field left
        // unassigned fails compilation.
        res7f100062 = 2131755106;
        res7f100064 = 2131755108;
        res7f100063 = 2131755107;
        res7f100066 = 2131755110;
        res7f100067 = 2131755111;
        res7f100060 = 2131755104;
        res7f100065 = 2131755109;
        res7f10005e = 2131755102;
        res7f10005d = 2131755101;
        res7f10005a = 2131755098;
        res7f100061 = 2131755105;
        res7f10005b = 2131755099;
        res7f10005c = 2131755100;
    }
}
