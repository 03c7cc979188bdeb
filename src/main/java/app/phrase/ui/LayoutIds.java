/*
 * Layout resource IDs; PhraseAdapter maps item type 1 to layoutTextItem and type 2 to
 * layoutImageItem.
 */
package app.phrase.ui;

public final class LayoutIds {

    public static final int layoutTextItem = 2131494401;

    public static final int layoutHeader = 2131494398;

    public static final int layoutFooter = 2131494399;

    public static final int layoutImageItem = 2131494400;

}
