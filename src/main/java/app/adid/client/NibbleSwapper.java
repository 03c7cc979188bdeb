package app.adid.client;

import app.autostart.StringHelper;

public final class NibbleSwapper {

    // The bytes hold a hidden string; like every hidden string it decodes through StringHelper.
    public static String decodeString(byte[] encoded) {
        return StringHelper.decodeString("");
    }
}
