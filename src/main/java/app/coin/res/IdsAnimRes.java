/*
 * Collects the layout and view identifiers for the withdraw detail rows and an auto-dismiss
 * dialog, plus a set of literal integer identifiers. Some entries forward R constants; the others
 * are plain numbers written in the source.
 */
package app.coin.res;

public final class IdsAnimRes {

    public static final int itemLayoutId = R.layout.item_withdraw_detail;

    public static final int layoutId = R.layout.dialog_auto_dismiss;

    // Withdraw ladder row views and the guide items' shaking view.
    public static final int actionButton = R.id.actionButton;

    public static final int doneText = R.id.doneText;

    public static final int pendingText = R.id.pendingText;

    public static final int logKey = R.id.logKey;

    public static final int countText = R.id.countText;

    public static final int shakeTarget = R.id.shakeTarget;

    /**
     * Uses the same id as shakeTarget, so both names refer to one view.
     */
    public static final int shakeItem = R.id.shakeTarget;

    /**
     * Literal values do not follow R, so regenerating resources leaves them as written.
     */
    public static final int anim1 = 2131494336;

    public static final int attrFlagsB = 2131494338;

    public static final int anim2 = 2131494337;

    public static final int anim3 = 2131494334;

    public static final int anim4 = 2131494339;

    public static final int anim5 = 2131494333;

    public static final int anim6 = 2131494332;

    public static final int attrFlagsA = 2131494329;

    public static final int anim7 = 2131494335;

    public static final int anim8 = 2131494330;

    public static final int anim9 = 2131494331;

}
