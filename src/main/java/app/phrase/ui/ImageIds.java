/*
 * Drawable resource IDs; PhraseAdapter sets imageOn on the slot icon that matches the blank and
 * imageOff on the others.
 */
package app.phrase.ui;

public final class ImageIds {

    public static final int imageFirst = 2131232101;
    public static final int imageSecond = 2131232102;
    public static final int imageThird = 2131232103;
    public static final int imageFourth = 2131232105;
    public static final int imageOn = 2131232112;
    public static final int imageOff = 2131232111;
}
