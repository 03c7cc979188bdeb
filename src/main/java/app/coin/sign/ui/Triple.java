package app.coin.sign.ui;

/** Layouts of the lucky carousel dialog and the sign-in page. */
public final class Triple {
    public static final int layoutId = R.layout.coin_dialog_choice;
    public static final int signLayoutId = R.layout.sign_task_fragment;
}
