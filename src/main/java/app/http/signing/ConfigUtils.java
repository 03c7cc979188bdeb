package app.http.signing;

import app.data.store.core.model.CacheRecord;

/** Reads the signing credentials out of the account record. */
public final class ConfigUtils {

    public static String getName(CacheRecord record) {
        return record.token;
    }

    public static String extractValue(CacheRecord record) {
        return record.secret;
    }

    public static String getUrl(CacheRecord record) {
        return record.publicKey;
    }
}
