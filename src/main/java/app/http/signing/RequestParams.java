package app.http.signing;

import android.content.Context;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Encodes a session's extra request parameters into one query-string value; what the sign-in requests accept. */
public final class RequestParams {

    /** The bundle's entries as "key=value" pairs, sorted by key, URL-encoded and joined with '&'. */
    public static String encodeParams(Context context, Bundle bundle) {
        List<String> keys = new ArrayList<>(bundle.keySet());
        Collections.sort(keys);
        StringBuilder out = new StringBuilder();
        try {
            for (String key : keys) {
                if (out.length() > 0) {
                    out.append('&');
                }
                Object value = bundle.get(key);
                out.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    /** The login types LoginAction has an action for. */
    public static boolean isCodeSupported(int loginType) {
        switch (loginType) {
            case 3: case 7: case 8: case 9: case 11: case 12: case 14: case 15:
                return true;
            default:
                return false;
        }
    }
}
