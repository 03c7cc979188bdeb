package app.http;

import android.os.Bundle;

/** The current signed-in HTTP session and the extras sent with every request (none until a session starts). */
public final class HttpSession {

    public static volatile HttpSession current;

    public Bundle extras;

    public static HttpSession getCurrent() {
        return current;
    }

    public Bundle getExtras() {
        return extras;
    }
}
