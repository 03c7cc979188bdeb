package app.core.app.ui;

/** Layout of the check-in keypad dialog. */
public final class Layouts {
    public static final int dialog_keypad = R.layout.dialog_keypad;
}
