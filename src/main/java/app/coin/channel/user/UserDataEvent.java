package app.coin.channel.user;

/** Posted when the user's data has changed; the coin home then offers its home guide. */
public final class UserDataEvent {
}
