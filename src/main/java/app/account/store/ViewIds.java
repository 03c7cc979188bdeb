package app.account.store;

/** Views of the privacy agreement dialog. */
public final class ViewIds {
    public static final int agreeButton = R.id.agreement_agree;
    public static final int declineButton = R.id.agreement_decline;
    public static final int contentText = R.id.agreement_content;
}
