/*
 * View ids of the check-in keypad dialog: seven slot containers, seven slot texts, a next arrow
 * and a close button.
 */
package app.core.app.ui;

/** View ids of the check-in keypad dialog. */
public final class KeypadIds {
    /**
     * The layoutSlot and tvSlot ids share the numbers 1 to 7, so one number names both a slot's
     * container and the text inside it.
     */
    public static final int layoutSlot1 = R.id.layoutSlot1;
    public static final int layoutSlot2 = R.id.layoutSlot2;
    public static final int layoutSlot3 = R.id.layoutSlot3;
    public static final int layoutSlot4 = R.id.layoutSlot4;
    public static final int layoutSlot5 = R.id.layoutSlot5;
    public static final int layoutSlot6 = R.id.layoutSlot6;
    public static final int layoutSlot7 = R.id.layoutSlot7;
    public static final int tvSlot1 = R.id.tvSlot1;
    public static final int tvSlot2 = R.id.tvSlot2;
    public static final int tvSlot3 = R.id.tvSlot3;
    public static final int tvSlot4 = R.id.tvSlot4;
    public static final int tvSlot5 = R.id.tvSlot5;
    public static final int tvSlot6 = R.id.tvSlot6;
    public static final int tvSlot7 = R.id.tvSlot7;
    public static final int ivSlotNext = R.id.ivSlotNext;
    public static final int ivClose = R.id.ivClose;
}
