package app.main.ad.data.type;

// The reward scene a RewardDialog shows its banner for.
public enum RewardType {
    SIGN_IN,
    SIGN_IN_EVERY_DAY,
    NEW_COMER,
    PUNCH
}
