/*
 * Holds a fixed byte array that AdManager decodes with NibbleSwapper to get a preference key.
 */
package app.ads;

import app.autostart.StringHelper;

public final class KeyHolder {
    public static final byte[] key;

    static {
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        key = new byte[]{69, -11, -44, 84, 68, -108, 20};
    }

    public static final byte[] getKey() {
        return key;
    }
}
