package app.cache.storage2;

import android.content.Context;

import java.util.UUID;

/** Tokens that name one upload: the time it was made and a random part. */
public final class IdHelper {

    public static String newTimestampToken(Context context) {
        return System.currentTimeMillis() + "-" + UUID.randomUUID();
    }
}
