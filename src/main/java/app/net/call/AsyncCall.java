package app.net.call;

import app.logging.callback.Listener;

/** The network call behind a BaseApi request: it reports its answer to the listener. */
public interface AsyncCall<T> {

    void execute(Listener<T> listener);

    void cancel();
}
