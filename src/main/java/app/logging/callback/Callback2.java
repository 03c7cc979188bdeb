package app.logging.callback;

/** Receives the answer of one API request: the parsed result, or an error code and message. */
public interface Callback2<T> {

    void onResult(T result);

    void onError(T result, int code, String message);
}
