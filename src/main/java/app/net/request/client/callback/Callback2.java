package app.net.request.client.callback;

/** The steps of a login request: started, failed or succeeded, finished. */
public interface Callback2<T> {

    void onStart();

    void onFinish();

    void onError(int code, String message);

    void onSuccess(T result);
}
