package app.adid.client;

/** The API signing keys the app is set up with after consent. */
public final class SignatureBuilder {
    private static String[] keys = new String[0];

    public static void setKeys(String[] signKeys) {
        keys = signKeys.clone();
    }

    public static String[] getKeys() {
        return keys.clone();
    }
}
