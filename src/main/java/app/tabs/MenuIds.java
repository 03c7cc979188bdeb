/*
 * String resource ids for the menu entries, the web dialog title and the terms and privacy page
 * titles.
 */
package app.tabs;

/** Strings. */
public final class MenuIds {
    public static final int menuUserTitle = R.string.home_menu_user;
    public static final int menuPrivacyTitle = R.string.home_menu_privacy;
    public static final int DIALOG_TITLE = R.string.home_web_dialog_title;
    public static final int termsTitle = R.string.terms_title;
    public static final int privacyTitle = R.string.privacy_title;
}
