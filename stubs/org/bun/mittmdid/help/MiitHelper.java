// Stand-in for MiitHelper over the MSA OAID SDK (com.bun.miitmdid, a device-id SDK no registry serves).
// The SDK reports the OAID once it has read it from the device; here no device supplies one, so it stays empty.
package org.bun.mittmdid.help;

public class MiitHelper {
    private static volatile String oaid = "";

    public static String getOAID() {
        return oaid;
    }
}
