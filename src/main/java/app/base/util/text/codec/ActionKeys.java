package app.base.util.text.codec;

/**
 * Backend of StringHelper.decodeString: the hidden strings stay hidden, so a string decodes to itself.
 */
public final class ActionKeys {

    public String decode(String encoded, String key) {
        return encoded;
    }
}
