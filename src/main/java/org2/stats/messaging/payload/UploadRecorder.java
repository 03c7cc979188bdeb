package org2.stats.messaging.payload;

import android.util.Log;

/** Keeps the outcome of the last log upload: its result code and the size of what was sent. */
public final class UploadRecorder {
    public static volatile int lastCode;
    public static volatile int lastBodyLength;

    public static void record(int code, String body) {
        lastCode = code;
        lastBodyLength = body == null ? 0 : body.length();
        Log.d("UploadRecorder", "upload " + code + " (" + lastBodyLength + " chars)");
    }
}
