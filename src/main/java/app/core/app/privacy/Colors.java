package app.core.app.privacy;

/** Colours of the privacy agreement dialog's links. */
public final class Colors {
    public static final int linkHighlight = R.color.agreement_link_highlight;
    public static final int linkText = R.color.agreement_link_text;
}
