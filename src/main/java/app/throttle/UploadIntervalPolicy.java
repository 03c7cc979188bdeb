package app.throttle;

/** How long to wait before uploading, given the wait the caller asked for (seconds). */
public interface UploadIntervalPolicy {
    long intervalMillis(int waitSeconds);
}
