/*
 * String resource IDs; PhraseAdapter loads strPhraseFormat through Context.getString and fills its
 * single format argument with the user's nickname.
 */
package app.phrase.ui;

public final class StringIds {
    public static final int strTitle = 2131755598;
    public static final int strSubtitle = 2131755597;
    public static final int strPhraseFormat = 2131755590;
    public static final int strLabel = 2131755591;
    public static final int strButton = 2131755592;
    public static final int loadFailed = 2131755593;
    public static final int noData = 2131755594;
}
