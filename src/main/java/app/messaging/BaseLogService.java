package app.messaging;

/** A stats service running on its own thread: its key, priority and label name its thread and cache file. */
public abstract class BaseLogService {

    public abstract String getKey();

    public abstract int getPriority();

    public abstract String getLabel();

    public String getThreadName() {
        return getLabel();
    }

    public String getCacheName() {
        return getKey() + getPriority();
    }

    public int getReportType() {
        return getPriority();
    }
}
