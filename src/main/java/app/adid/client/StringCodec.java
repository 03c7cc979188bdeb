package app.adid.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.autostart.StringHelper;

/** Text codecs for request signing: the signing key and a digest of a token. */
public final class StringCodec {

    /** The key request signatures are made with (hidden). */
    public static String empty() {
        return StringHelper.decodeString("");
    }

    /** The MD5 of the text as lower-case hex; null when the text is null. */
    public static String encodeText(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
