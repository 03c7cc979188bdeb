/*
 * Records which activity owned each destroyed window, then uses that record when a matching
 * exception reaches the crash pipeline. The constructor registers the object for activity
 * lifecycle callbacks, so the application must be passed in before any activity is destroyed. Each
 * destroy adds a window-token to class-name pair to a bounded map. When onCrash sees a qualifying
 * exception, it pulls a token out of the message, looks up the activity class, logs it and stores
 * it in the crash's memory store.
 */
package app.crash.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.autostart.StringHelper;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityNameTracker extends CrashHandler implements
        Application.ActivityLifecycleCallbacks {

    /**
     * Keys are the string form of a window token and values are simple class names; at most 50
     * entries are kept, with the least recently accessed dropped first.
     */
    public Map<String, String> activityNames = createLruMap(50);

    public ActivityNameTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public static <K, V> Map<K, V> createLruMap(final int maxSize) {
        // Capacity is maxSize * 10 / 7 (50 gives 71) with load factor 0.7, and access order is
        // true, so lookups in onCrash also refresh an entry's position.
        return new LinkedHashMap<K, V>(maxSize * 10 / 7, 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Evicts the eldest entry right after an insert pushes the size past maxSize, so
                // the 51st distinct token removes one entry and the size stays at 50.
                return size() > maxSize;
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        // nothing to do
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any failure while reading the window token is swallowed, so nothing thrown here reaches
        // the lifecycle dispatch that called this method.
        try{
            // The token's toString form is stored because onCrash later matches it against text
            // cut from an exception message, not against the token object.
            String windowToken = activity.getWindow().getAttributes().token
                    .toString();
            String activityClass = activity.getClass().getSimpleName();
            activityNames.put(windowToken, activityClass);
        }catch(Throwable e){
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // nothing to do
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // nothing to do
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        // nothing to do
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // nothing to do
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // nothing to do
    }

    @Override
    public void onCrash(CrashContext crash, Thread t, Throwable e) {
        Class<?> exceptionClass = e.getClass();
        if (!exceptionClass.getSimpleName().contains(StringHelper.decodeString(""))) {
            return;
        }
        String msg = e.getMessage();
        // Two different decoded markers delimit the token in the message; onCrash returns early
        // unless both occur and the end marker is not before the start marker.
        int tokenStartIndex = msg.indexOf(StringHelper.decodeString(""));
        int tokenEndIndex = msg.indexOf(StringHelper.decodeString(""));
        if (tokenStartIndex < 0 || tokenEndIndex < 0 || tokenEndIndex < tokenStartIndex) {
            return;
        }
        // Moves the start past the start marker so the substring holds only the token text between
        // the two markers.
        tokenStartIndex += StringHelper.decodeString("").length();
        String token = msg.substring(tokenStartIndex, tokenEndIndex);
        // The result is null when the token was never recorded or has been evicted, and that null
        // is what gets logged and stored.
        String activity = activityNames.get(token);

        Log.e(StringHelper.decodeString(""), StringHelper.decodeString("") + activity);

        crash.getMemoryStore().putValue(StringHelper.decodeString(""), activity);
    }
}
