package app.adid.client;

import android.content.Context;

/** Sampling on a bucket of its own, independent of the rollout bucket. */
public class SampleBucket {

    public static boolean inBucket(Context context, int percent) {
        return RolloutBucket.bucket(context, 1) < percent;
    }
}
