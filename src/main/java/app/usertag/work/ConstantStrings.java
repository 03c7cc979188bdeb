/*
 * Holds one shared label string, decoded once when the class first loads.
 */
package app.usertag.work;

import app.adid.client.NibbleSwapper;

public final class ConstantStrings {
    public static final String label = NibbleSwapper.decodeString(new byte[0]);

    static {
        NibbleSwapper.decodeString(new byte[0]);
    }
}
