/*
 * Decodes stored strings through one shared ActionKeys instance, always passing the fixed key
 * "pse2".
 */
package app.autostart;

import app.base.util.text.codec.ActionKeys;

public final class StringHelper {
    public static final ActionKeys decoder = new ActionKeys();

    public static String decodeString(String encrypted) {
        return decoder.decode(encrypted, "pse2");
    }
}
