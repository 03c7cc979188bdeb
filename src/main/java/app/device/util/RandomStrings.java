/*
 * Builds random strings of digits and ASCII letters, drawing each character independently and
 * uniformly from the 62-character alphabet with one SecureRandom shared by every call.
 */
package app.device.util;

import java.security.SecureRandom;

public final class RandomStrings {
    private static final String ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomAlphanumeric(int count) {
        // A count of 0 gives "", but a negative count makes this StringBuilder constructor throw
        // NegativeArraySizeException.
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }
}
