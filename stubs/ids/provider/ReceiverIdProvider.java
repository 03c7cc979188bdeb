/* Stand-in for the device-id SDK's callback through which the app hands over its ids. */
package ids.provider;

public interface ReceiverIdProvider {
    boolean isRestricted();

    String getOaid();

    String getPreloadId();
}
