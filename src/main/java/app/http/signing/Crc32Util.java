package app.http.signing;

import java.util.zip.CRC32;

/** CRC-32 of a byte array. */
public final class Crc32Util {

    public static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }
}
