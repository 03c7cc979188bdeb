package app.common;

import android.content.Context;

import app.weather.sdk.content.core.data.TaskRunner;

/** Cancels the network requests a screen started when it goes away. */
public final class HttpRequests {
    /** The weather fetches are the only requests the weather screens make. */
    public static void cancelRequests(Context context) {
        TaskRunner.getInstance().cancelAll();
    }
}
