/*
 * Watches activity starts and stops to keep a count of visible activities, decide when a session
 * begins, and send session and per-activity events through the shared EventLogger client. Each
 * start records a start time for that activity. A session event is sent on first launch, on a
 * change of calendar day, or after a gap of more than five minutes since the last full stop while
 * no session is marked active. Each stop removes the recorded start time and passes it to the
 * activity event. When queryProcessValue gives zero, the stop also reports to StatsReporter and
 * sets lastStopTime, which the next start measures its gap from.
 */
package app.stats.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.device.AppInfo;
import app.cache.storage2.FeatureGate;
import app.cache.storage2.SharedPrefs;
import app.stats.activity.tracking.event.request.EventRequest;
import app.autostart.StringHelper;
import app.stats.StatsReporter;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Count of activities between start and stop for this tracker. A zero before a start means
     * nothing of the app was visible.
     */
    public AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Start time of each started activity as a decimal string of epoch milliseconds, keyed by the
     * activity instance. The entry is removed on stop, so a stop with no matching start passes
     * null on.
     */
    public HashMap<Activity, String> activityTimestamps = new HashMap<>(20);
    /**
     * Epoch milliseconds of the last stop that brought the count to zero; it is 0 until then.
     */
    public long lastStopTime;
    /**
     * Static, so every registered tracker shares it; it is cleared once the first session event
     * has been sent.
     */
    public static boolean firstLaunch;
    /**
     * Set whenever a session event is sent and cleared only by endSession; while it is set, the
     * five-minute gap rule is skipped.
     */
    public static boolean sessionActive;
    public static HashSet<String> ignoredActivities;

    static {
        firstLaunch = true;
        sessionActive = false;
        ignoredActivities = new HashSet<>(10);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A zero count before the increment marks the first visible activity, so the reporter
        // hears of it before any session event.
        if (startedCount.get() == 0) {
            StatsReporter.getInstance().notifyPaused();
        }
        if (ActivityTracker.isTrackable(activity)) {
            // The else-if order means isNewDay, which writes the stored day, runs only after first
            // launch has been handled.
            if (firstLaunch) {
                sendSessionEvent(activity.getClass().getCanonicalName(), StringHelper.decodeString(""));
                ActivityTracker.firstLaunch = false;
                sessionActive = true;
            } else if (isNewDay()) {
                sendSessionEvent(activity.getClass().getCanonicalName(), StringHelper.decodeString(""));
                sessionActive = true;
            } else if (!sessionActive) {
                // a new session starts after more than five minutes since the last stop
                long now = System.currentTimeMillis();
                // The limit is 5 * 60 * 1000 = 300000 ms. A stop at 10:00:00 and a start at
                // 10:04:00 give 240000, so no session is sent; a start at 10:06:00 gives 360000
                // and starts one. A negative gap, from the clock moving back, also starts one.
                if (now - lastStopTime > 5L * 60 * 1000 || now - lastStopTime < 0) {
                    sendSessionEvent(activity.getClass().getCanonicalName(), StringHelper.decodeString(""));
                    sessionActive = true;
                }
            }
        }
        if (startedCount.get() == 0) {
            StatsReporter.getInstance().reportIntCount(2_097_152);
        }
        // Only the increment matters here; the returned value is not used.
        queryProcessValue(startedCount.incrementAndGet());
        String startTimestamp = "" + System.currentTimeMillis();
        activityTimestamps.put(activity, startTimestamp);
        // Each start resets the shared request and stamps it with the same start time that was
        // stored in the map.
        EventRequest request = EventLogger.getSharedRequest().build();
        request.reset();
        request.setStartTimestamp(startTimestamp);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The decrement comes first so that the zero check below sees the count after this
        // activity has left.
        int remaining = startedCount.decrementAndGet();
        String startTimestamp = activityTimestamps.remove(activity);
        // The value returned through queryProcessValue decides whether this was the last visible
        // activity, not remaining itself.
        if (queryProcessValue(remaining) == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringHelper.decodeString(""), 512);
            StatsReporter.getInstance().dispatchBundle(bundle);
            long now = System.currentTimeMillis();
            long sinceLastStop = now - lastStopTime;
            // A full stop within 60000 ms of the previous one sends only the activity event. A
            // longer gap, or a first full stop while lastStopTime is 0, goes through
            // reportActivityClosed, which also reports the count 1_048_642.
            if (sinceLastStop >= 0 && sinceLastStop <= 60 * 1000) {
                sendLeaveEvent(activity, startTimestamp);
            } else {
                reportActivityClosed(activity, startTimestamp);
            }
            StatsReporter.getInstance().reportIntCount(2_048);
            // This is stored after the comparison, so the next stop and the next start both
            // measure their gaps from this moment.
            lastStopTime = now;
            StatsReporter.getInstance().notifyResumed();
        } else {
            sendLeaveEvent(activity, startTimestamp);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final int queryProcessValue(int i) {
        return StatsReporter.getInstance().recordCounter(android.os.Process.myPid(), i);
    }

    public final void reportActivityClosed(Activity activity, String s) {
        sendActivityEvent(activity, s);
        StatsReporter.getInstance().reportIntCount(1_048_642);
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * A class with no canonical name, such as an anonymous one, gives null, which matches only if
     * null was put into the set.
     */
    public static final synchronized boolean isTrackable(Activity activity) {
        return !ignoredActivities.contains(activity.getClass().getCanonicalName());
    }

    public final void sendSessionEvent(String canonicalName, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""), AppInfo.getAppId());
        bundle.putString(StringHelper.decodeString(""), canonicalName);
        bundle.putString(StringHelper.decodeString(""), value);
        EventLogger.getSharedRequest().logEvent(84019829, bundle);
    }

    /**
     * Zeroes the time of day in the decoded time zone and compares that with the stored long. When
     * they differ it writes the new value and returns true. With nothing stored, the default 0
     * does not match, so the result is true. If the calendar cannot be made, it returns false and
     * writes nothing.
     */
    public final boolean isNewDay() {
        boolean newDay = false;
        Calendar calendar;
        try {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(StringHelper.decodeString("")));
        } catch (Exception e) {
            return newDay;
        }
        // start of today, compared with the stored start of the last seen day
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // For example, 15:30:12.345 becomes 00:00:00.000 of the same date, so every call on that
        // date gives the same value.
        long startOfDay = calendar.getTimeInMillis();
        long storedDay = SharedPrefs.getLong(StringHelper.decodeString(""), 0);
        if (startOfDay != storedDay) {
            SharedPrefs.setLongAlt(StringHelper.decodeString(""), startOfDay);
        }
        if (startOfDay != storedDay) {
            newDay = true;
        }
        return newDay;
    }

    /**
     * Clearing the flag lets the next start that comes after a gap of more than five minutes send
     * a new session event.
     */
    static public void endSession() {
        sessionActive = false;
    }

    public final void sendLeaveEvent(Activity activity, String value) {
        sendActivityEvent(activity, value);
    }

    /**
     * Both the leave path and the closed path end here. Event 84040821 is logged only when the
     * gate is on and the long read from the processed bundle lies between 300 and 6 * 60 * 60 *
     * 1000 = 21600000 inclusive; any value outside that range sends nothing.
     */
    public final void sendActivityEvent(Activity activity, String value) {
        String canonicalName = activity.getClass().getCanonicalName();
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""), canonicalName);
        EventRequest build = EventLogger.getSharedRequest().build();
        build.setTimestamp(value);
        if (FeatureGate.isEnabled()) {
            Bundle process = build.process(bundle);

            long dairySessionNumber = process.getLong(StringHelper.decodeString(""));
            if (dairySessionNumber < 300) {
                return;
            }
            if (dairySessionNumber > 6L * 60 * 60 * 1000) {
                return;
            }
            build.logEvent(84040821, bundle);
        }
    }
}
