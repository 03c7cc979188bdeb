package app.adid.client;

import java.nio.charset.StandardCharsets;

import app.autostart.StringHelper;

/** Another name for the hidden-string decoder, over bytes. */
public final class NibbleSwapper {

    public static String decodeString(byte[] data) {
        return StringHelper.decodeString(new String(data, StandardCharsets.UTF_8));
    }
}
