package app.core.download;

/** Mime-type checks of the downloader. */
public class StringUtils {

    public static final String MIMETYPE_DRM_MESSAGE = "application/vnd.oma.drm.message";

    /** Whether a download of this mime type is converted through a DRM session while written. */
    public static boolean isEmptyText(String mimeType) {
        return MIMETYPE_DRM_MESSAGE.equals(mimeType);
    }
}
