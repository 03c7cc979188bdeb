package app.throttle;

/** The asked wait, kept between 15 seconds and 5 minutes. */
public class DefaultIntervalPolicy implements UploadIntervalPolicy {
    @Override
    public long intervalMillis(int waitSeconds) {
        return Math.min(Math.max(waitSeconds, 15), 300) * 1000L;
    }
}
