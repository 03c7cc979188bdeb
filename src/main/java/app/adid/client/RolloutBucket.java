package app.adid.client;

import android.content.Context;
import android.provider.Settings;

/** Percentage rollouts: a device is in when its stable bucket (0..99) is below the percentage. */
public class RolloutBucket {

    private static int bucket(Context context, int salt) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String key = (id == null ? context.getPackageName() : id) + salt;
        return Math.floorMod(key.hashCode(), 100);
    }

    public static boolean isInRollout(Context context, int percent) {
        return bucket(context, 0) < percent;
    }
}
