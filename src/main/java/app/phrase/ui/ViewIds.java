/*
 * View IDs that PhraseAdapter looks up with getViewOrNull, skipping any that come back null, so an
 * item layout need not contain every one.
 */
package app.phrase.ui;

public final class ViewIds {

    public static final int avatarImage = 2131296819;

    public static final int progressBar = 2131297780;

    public static final int hintView = 2131297986;

    /**
     * blankSlot0 to blankSlot3, like wordSlot0 to wordSlot3, are bound to question positions 0 to
     * 3. The digit in each name is the position passed to bindBlankView.
     */
    public static final int blankSlot0 = 2131296897;

    public static final int blankSlot1 = 2131296894;

    public static final int blankSlot2 = 2131296895;

    public static final int blankSlot3 = 2131296898;

    public static final int iconLeft = 2131296788;

    public static final int iconRight = 2131296789;

    public static final int buttonCancel = 2131296624;

    public static final int buttonOk = 2131296625;

    public static final int buttonBack = 2131296627;

    public static final int buttonNext = 2131296628;

    public static final int nicknameText = 2131298128;

    public static final int questionText = 2131298198;

    public static final int wordSlot0 = 2131298276;

    public static final int wordSlot1 = 2131298274;

    public static final int wordSlot2 = 2131298275;

    public static final int wordSlot3 = 2131298277;

    public static final int answerText = 2131298048;

    public static final int tipText = 2131297987;

}
