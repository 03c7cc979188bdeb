/*
 * Answers rollout checks by asking RolloutBucket.isInRollout whether the app's context falls in a
 * bucket. Every method passes 1 except isRollout10, which passes 10. Methods without a Context
 * parameter fetch it from AppInfo.getContext.
 */
package app.cache.storage2;

import android.content.Context;

import app.device.AppInfo;
import app.adid.client.RolloutBucket;

public class FeatureGate {

    public static boolean isRolloutEnabled(Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isRolloutAlt(Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isEnabled() {
        // Test mode returns before the context is fetched, so no rollout lookup is made in tests.
        if (AppInfo.isTestMode()) {
            return true; // force enabled in testMode
        }
        Context context = AppInfo.getContext();
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isInSample(Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isRollout10() {
        return RolloutBucket.isInRollout(AppInfo.getContext(), 10);
    }

    public static boolean isSampleBucket(Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isSampleBucketAlt(Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }
}
