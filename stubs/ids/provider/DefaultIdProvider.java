package ids.provider;

/**
 * Stand-in for the device-id SDK (no registry serves it): it collects the ids the app hands over
 * and gives them out again, none while the app says collection is restricted.
 */
public final class DefaultIdProvider {
    private static ReceiverIdProvider provider;

    public static void collect(ReceiverIdProvider idProvider) {
        provider = idProvider;
    }

    public static String getOaid() {
        return provider == null || provider.isRestricted() ? "" : provider.getOaid();
    }
}
