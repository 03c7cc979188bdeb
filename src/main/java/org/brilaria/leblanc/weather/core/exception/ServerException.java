package org.brilaria.leblanc.weather.core.exception;

/** A failed weather fetch: the HTTP status, or -1 when no answer came. */
public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
