/*
 * Per-request callback options; Options carries an optional tag string.
 */
package app.core.event.callback;

import app.logging.callback.Listener;

/** Per-request callback options. */
public final class RequestCallback {

    public static final class Options implements Listener.Callback {
        private String tag;

        /**
         * Returns this so the call chains, as in new Options().setTag(tag).
         */
        public Options setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public String getTag() {
            return tag;
        }
    }
}
