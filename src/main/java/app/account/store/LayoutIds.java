package app.account.store;

/** Layouts of the start. */
public final class LayoutIds {
    public static final int agreementDialog = R.layout.dialog_agreement;
}
