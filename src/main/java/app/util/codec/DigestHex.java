/*
 * Lower-case MD5 hex of text, used by MineChannel.sign. Unlike StreamReader.hash, it passes
 * NoSuchAlgorithmException to the caller.
 */
package app.util.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestHex {

    // MD5 of the text as lower-case hex.
    public static String hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // The 0xff mask turns negative bytes into 0–255, so byte -1 prints as ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
