package app.exception;

/** Thrown when an analytics parameter name is longer than allowed. */
public final class KeyTooLongException extends RuntimeException {
    public KeyTooLongException(String message) {
        super(message);
    }
}
