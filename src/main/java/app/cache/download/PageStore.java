package app.cache.download;

/** Names the preferences file that holds a downloaded file's record. */
public class PageStore {

    public static String buildKey(String path) {
        return "page_" + Integer.toHexString(path.hashCode());
    }
}
