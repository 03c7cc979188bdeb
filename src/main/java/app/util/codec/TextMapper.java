package app.util.codec;

import java.util.Locale;

public final class TextMapper {

    // A label for reports: trimmed, lower case unless upperCase is set; null stays null.
    public static String normalize(String label, boolean upperCase) {
        if (label == null) {
            return null;
        }
        String trimmed = label.trim();
        return upperCase ? trimmed.toUpperCase(Locale.ROOT) : trimmed.toLowerCase(Locale.ROOT);
    }

    // Default-argument form: bit 2 leaves upperCase false.
    public static String normalize(String label, boolean upperCase, int mask, Object marker) {
        return normalize(label, (mask & 2) != 0 ? false : upperCase);
    }
}
