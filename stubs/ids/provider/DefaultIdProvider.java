/*
 * Stand-in for the device-id SDK (no registry serves it): it takes the provider through which the
 * app hands over its ids and reads none of them.
 */
package ids.provider;

public final class DefaultIdProvider {

    public static void collect(ReceiverIdProvider idProvider) {
    }
}
