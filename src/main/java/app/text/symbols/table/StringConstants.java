/*
 * Singleton whose getText returns the result of StringHelper.decodeString.
 */
package app.text.symbols.table;

import app.autostart.StringHelper;

public final class StringConstants {

    public static final StringConstants INSTANCE = new StringConstants();

    public final String getText() {
        return StringHelper.decodeString("");
    }
}
