/*
 * Holds five string resource ids as fixed integer constants, which are inlined wherever they are
 * read.
 */
package app.ad.res;

/**
 * 字符串资源
 */
public final class StringRes2 {
    public static final int taskTitle = 2131755094;
    public static final int taskHint = 2131755093;
    public static final int taskTip = 2131755087;
    public static final int cancelText = 2131755088;
    public static final int confirmText = 2131755089;
}
