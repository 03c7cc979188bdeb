package app.core.download;

import android.content.Context;
import android.drm.DrmConvertedStatus;
import android.drm.DrmManagerClient;

import java.util.Arrays;

/** Converts a forward-locked DRM download through the platform's DRM manager as it is written. */
public class DrmConvertSession {

    public final DrmManagerClient client;
    public final int sessionId;

    DrmConvertSession(DrmManagerClient client, int sessionId) {
        this.client = client;
        this.sessionId = sessionId;
    }

    /** A session for this mime type, or null when the DRM manager can't convert it. */
    public static DrmConvertSession open(Context context, String mimeType) {
        try {
            DrmManagerClient client = new DrmManagerClient(context);
            int id = client.openConvertSession(mimeType);
            if (id < 0) {
                client.release();
                return null;
            }
            return new DrmConvertSession(client, id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The converted bytes of the first {@code count} input bytes, or null on failure. */
    public byte[] convert(byte[] input, int count) {
        DrmConvertedStatus status = client.convertData(sessionId, Arrays.copyOf(input, count));
        return status == null || status.statusCode != DrmConvertedStatus.STATUS_OK ? null : status.convertedData;
    }
}
