package app.ipc;

/** Holder whose BroadcastHelper.init the service registry calls when it loads. */
public final class BaseSplashAct {

    public static final class BroadcastHelper {
        public static volatile Object target;

        public static void init(Object target) {
            BroadcastHelper.target = target;
        }
    }
}
