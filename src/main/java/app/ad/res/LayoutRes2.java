/*
 * Holds layout resource ids for ad screens. Only dialog_countdown resolves through R, and the rest
 * are fixed integers.
 */
package app.ad.res;

/**
 * 布局文件资源
 */
public final class LayoutRes2 {
    public static final int layoutRoot = 2131494403;
    public static final int layoutSimple = 2131492902;
    public static final int layoutSmall = 2131492901;
    public static final int layoutFrame = 2131492900;
    public static final int layoutDialog = 2131492897;
    public static final int layoutBanner = 2131494402;
    public static final int layoutSplash = 2131492898;
    public static final int layoutTaskItem = 2131492899;
    /**
     * Pairs with the countdown ids in IdRes2 and the countdown drawables in DrawableRes2.
     */
    public static final int dialog_countdown = R.layout.ad_dialog_countdown;
}
