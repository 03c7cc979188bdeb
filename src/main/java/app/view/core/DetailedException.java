/*
 * Unchecked exception whose getMessage returns a prefix from StringHelper.decodeString followed by
 * the stored detail message; a null message shows as the text null.
 */
package app.view.core;

import app.autostart.StringHelper;

public class DetailedException extends RuntimeException {
    public static final long serialVersionUID = 6208777692136933357L;

    public final String mDetailMessage;

    public DetailedException() {
        this.mDetailMessage = StringHelper.decodeString("");
    }

    public DetailedException(String message) {
        this.mDetailMessage = message;
    }

    @Override
    public String getMessage() {
        String prefix = StringHelper.decodeString("");
        return prefix + mDetailMessage;
    }
}
