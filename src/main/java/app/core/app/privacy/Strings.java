/*
 * Resource ids of the privacy agreement dialog's texts: the agreement body and the titles of its
 * two links.
 */
package app.core.app.privacy;

/** Texts of the privacy agreement dialog. */
public final class Strings {
    public static final int agreementText = R.string.agreement_text;
    public static final int leadingLinkTitle = R.string.agreement_leading_link_title;
    public static final int trailingLinkTitle = R.string.agreement_trailing_link_title;
}
