package app.coin.res;

public final class IdsAnimRes {

    public static final int itemLayoutId = R.layout.item_withdraw_detail;

    public static final int layoutId = R.layout.dialog_auto_dismiss;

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
