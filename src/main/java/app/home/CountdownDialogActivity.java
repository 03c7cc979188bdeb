package app.home;

import app.secure.SecureActivity;

/**
 * The countdown popup activity, one of the popup activities app.channel.res.ChannelManager supports.
 */
public final class CountdownDialogActivity extends SecureActivity {
}
