package app.cache.storage2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import core.concurrent.Threads;

public class TimestampCache {
    public static final HashMap<String, Long> timestamps = new HashMap<>(20);
    public static long lastPurge = System.currentTimeMillis();

    public static HashMap<String, Long> getTimestamps() {
        return timestamps;
    }

    // Add entry with current timestamp
    public static synchronized void record(String mapKey) {
        timestamps.put(mapKey, System.currentTimeMillis());
        purge();
    }
    // Milliseconds since the key was recorded, or -1 if it is unknown or the clock went backwards
    public static synchronized long getElapsed(String mapKey) {
        if(timestamps.containsKey(mapKey)) {
            long previous = timestamps.get(mapKey);
            long now = System.currentTimeMillis();
            if(now >= previous) {
                return now - previous;
            }
        }
        purge();
        return -1;
    }

    // At most every two hours, drop entries older than six hours or from the future on a background thread
    public static synchronized void purge() {
        if(System.currentTimeMillis() - lastPurge > TimeUnit.HOURS.toMillis(2)) {
            Threads.EXECUTOR.execute(new Runnable() {
                @Override public void run() {
                    long now = System.currentTimeMillis();
                    synchronized (TimestampCache.class) {
                        Iterator<Map.Entry<String, Long>> iterator = getTimestamps().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Long> entry = iterator.next();
                            long value = entry.getValue();
                            if(value > now || now - value > TimeUnit.HOURS.toMillis(6)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            });
            lastPurge = System.currentTimeMillis();
        }
    }
}
