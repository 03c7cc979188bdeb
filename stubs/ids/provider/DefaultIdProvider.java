package ids.provider;

/**
 * Stand-in for the device-id SDK (no registry serves it): it keeps the provider through which the
 * app hands over its ids.
 */
public final class DefaultIdProvider {
    private static ReceiverIdProvider provider;

    public static void collect(ReceiverIdProvider idProvider) {
        provider = idProvider;
    }
}
