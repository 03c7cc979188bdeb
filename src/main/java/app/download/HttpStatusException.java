package app.download;

/**
 * A download step that stopped with a status code (HTTP codes, or the downloader's own codes such
 * as 198 "not enough space", 199 "no storage", 495 "I/O error").
 */
public class HttpStatusException extends Exception {

    public final int code;

    public HttpStatusException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpStatusException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public HttpStatusException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The exception for an HTTP status the downloader does not handle itself. */
    public static HttpStatusException create(int status, String message) {
        if (status >= 400 && status < 600) {
            return new HttpStatusException(status, message);
        } else if (status >= 300 && status < 400) {
            return new HttpStatusException(493, message);
        }
        return new HttpStatusException(494, message);
    }
}
