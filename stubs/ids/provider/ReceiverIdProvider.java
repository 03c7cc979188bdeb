package ids.provider;

/** Stand-in for the device-id SDK's callback through which the app hands over its ids. */
public interface ReceiverIdProvider {
    boolean isRestricted();

    String getOaid();

    String getPreloadId();
}
