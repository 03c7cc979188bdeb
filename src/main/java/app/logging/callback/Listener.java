package app.logging.callback;

import app.core.bridge.api.model.StorageRequest;

import android.util.ArrayMap;

/**
 * The callback a request's call reports to: a Callback2 that forwards to a delegate, can be
 * cancelled, and carries the request's parameters.
 */
public interface Listener<T> extends Callback2<T> {

    void cancel();

    Params getParams();

    void setDelegate(Callback2<T> delegate);

    /** What BaseApi builds for one request: its endpoint with parameters, and optional hooks. */
    final class Params {
        public Api api;
        public Callback callback;
        public Request request;
        public ResultCallback resultCallback;

        /** The local-store part of this request: its request hook when that is one, else none. */
        public StorageRequest toStorageRequest() {
            return request instanceof StorageRequest ? (StorageRequest) request : new StorageRequest(null, null, false);
        }
    }

    /** An endpoint: its path, the business and common parameters, and the signature parameters. */
    class Api {
        public ArrayMap<String, Object> params = new ArrayMap<>();
        public ArrayMap<String, String> requestParams = new ArrayMap<>();
        public String url;
        public boolean needsCommonParams = true;

        public String buildUrl() {
            return url;
        }
    }

    /** Optional per-request callback hook. */
    interface Callback {
    }

    /** Optional per-request request hook. */
    interface Request {
    }

    /** Receives a copy of each successful result while it stays valid. */
    interface ResultCallback {
        boolean isValid();

        void update(Object result);
    }
}
