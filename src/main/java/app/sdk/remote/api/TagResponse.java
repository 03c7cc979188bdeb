package app.sdk.remote.api;

import java.util.Map;

/** The server's user tags: the tag map, its version value, and the tag code with its message. */
public class TagResponse {
    public Map<String, String> map;
    public String value;
    public int code;
    public String message;
}
