/*
 * Records activity lifecycle events into a fixed-size ring buffer of strings held in static
 * fields, so every tracker instance shares one buffer, and keeps a weak reference to the most
 * recently created activity. The constructor registers the instance for lifecycle callbacks, and
 * each callback then appends the activity's simple class name joined with a decoded event label
 * through addRecord under the shared lock. When a crash is reported, onCrash writes the buffer
 * oldest-first, numbered, into the crash context's memory store under memoryKey.
 * finishCurrentActivity finishes the tracked activity and drops the reference.
 */
package app.crash.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.crash2.CrashContext;
import app.crash2.CrashHandler;
import app.autostart.StringHelper;

import java.lang.ref.WeakReference;

public class ActivityTracker
extends CrashHandler
implements Application.ActivityLifecycleCallbacks {
   public static final String memoryKey = StringHelper.decodeString("");
   public static final Object lock = new Object();
   /**
    * The records array is sized from this value once, when the class is initialized; changing
    * capacity later does not resize it.
    */
   public static int capacity = 50;
   public static String[] records = new String[capacity];
   /**
    * Index of the next slot to write; once the buffer has wrapped, it is also the slot holding the
    * oldest record.
    */
   public static int cursor = 0;
   /**
    * Held weakly so the tracker does not keep a finished activity from being garbage collected.
    */
   public static WeakReference<Activity> currentActivity;
   public Application application;

   public ActivityTracker(Application application) {
      this.application = application;
      // Registration happens in the constructor, so lifecycle events are recorded only from
      // construction onward.
      this.application.registerActivityLifecycleCallbacks(this);
   }

   public static void addRecord(String name, String event) {
      // The record string is built before taking the lock, so the locked section only covers the
      // slot write and the cursor update.
      name = new StringBuilder(name).append(StringHelper.decodeString("")).append(event).toString();
      Object monitor = lock;
      synchronized (monitor) {
         // ring buffer: wrap around and overwrite the oldest record
         if (cursor >= capacity) {
            // With capacity 50, the 51st record finds cursor at 50, resets it to 0 and overwrites
            // records[0], which is the oldest entry.
            cursor = 0;
         }
         records[cursor] = name;
         ++cursor;
         return;
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      ActivityTracker.addRecord(activity.getClass().getSimpleName(), StringHelper.decodeString(""));
      // The last activity created becomes the current one, even if an earlier activity is still
      // visible.
      currentActivity = new WeakReference<Activity>(activity);
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      ActivityTracker.addRecord(activity.getClass().getSimpleName(), StringHelper.decodeString(""));
      // The reference is cleared only when the destroyed activity is the tracked one, so
      // destroying some other activity leaves it in place.
      if (currentActivity != null && activity == currentActivity.get()) {
         currentActivity.clear();
         currentActivity = null;
      }
   }

   @Override
   public void onActivityPaused(Activity activity) {
      ActivityTracker.addRecord(activity.getClass().getSimpleName(), StringHelper.decodeString(""));
   }

   @Override
   public void onActivityResumed(Activity activity) {
      ActivityTracker.addRecord(activity.getClass().getSimpleName(), StringHelper.decodeString(""));
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
      ActivityTracker.addRecord(activity.getClass().getSimpleName(), StringHelper.decodeString(""));
   }

   @Override
   public void onActivityStopped(Activity activity) {
      ActivityTracker.addRecord(activity.getClass().getSimpleName(), StringHelper.decodeString(""));
   }

   @Override
   public void finishCurrentActivity() {
      Activity activity;
      // get() returns null once the activity has been collected, and in that case nothing is
      // finished.
      if (currentActivity != null && (activity = currentActivity.get()) != null) {
         activity.finish();
         currentActivity = null;
      }
   }

   public final void saveRecords(CrashContext crashContext) {
      synchronized (lock) {
         StringBuilder stringBuilder = new StringBuilder();
         try {
            String separator = StringHelper.decodeString("");
            String lineEnd = StringHelper.decodeString("");
            int n = 0;
            // oldest records first: from the cursor to the end, then from the start up to the cursor
            for (int i = cursor; i < capacity; ++i) {
               // Slots that have never been written are null and are skipped. For example, after 3
               // records the cursor is 3, the first loop finds only nulls in 3..49, and the second
               // loop emits records 0..2 numbered 0, 1, 2.
               if (ActivityTracker.records[i] == null) continue;
               stringBuilder.append(n).append(separator).append(ActivityTracker.records[i]).append(lineEnd);
               ++n;
            }
            for (int i = 0; i < cursor; ++i) {
               if (ActivityTracker.records[i] == null) continue;
               stringBuilder.append(n).append(separator).append(ActivityTracker.records[i]).append(lineEnd);
               ++n;
            }
         }
         catch (Throwable throwable) {
         }
         // The store call sits outside the try, so whatever text was built before any failure is
         // still saved.
         crashContext.getMemoryStore().putValue(memoryKey, stringBuilder.toString());
         return;
      }
   }

   @Override
   public void onCrash(CrashContext crashContext, Thread thread, Throwable throwable) {
      this.saveRecords(crashContext);
   }
}
