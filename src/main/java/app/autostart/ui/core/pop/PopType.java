package app.autostart.ui.core.pop;

/**
 * The popup scene a coin or home dialog is shown for (ICoinChannel, IHomeChannel).
 * The same scene enum appears elsewhere under other names (CoinScene, DialogStyle, ActionKeys).
 */
public enum PopType {
    SIGN_IN,
    NEW_COMER,
    PUNCH,
    WALLET_WATCH_VIDEO,
    WALLET_RED_PACKAGE,
    WITHDRAW_EARN,
    HOME_POP,
    SEVEN_DAY_REWARD,
    LUCK_CARD,
    PHRASE_RPG,
    CHARGE_RESULT
}
