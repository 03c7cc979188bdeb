/*
 * Keeps a lazily created stack of Activity objects in push order, with one shared instance that
 * callers get through holder.get(). remove, getActivity and finishAll expect push to have created
 * the stack first; getTopActivity alone handles a stack that does not exist yet. runWithThrottle
 * uses the isThrottling flag and a timer, so a second call inside the delay window finishes every
 * activity instead of running its action. The locked and blocked flags are only stored for callers
 * to read back.
 */
package app.activity.stack;

import android.app.Activity;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.TimerTask;

import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * 记录了 Activity 的栈结构，方便管理 Activity
 */
public final class ActivityStack {
    public ActivityStack(){}
    public static final InstanceHolder holder = new InstanceHolder(null);

    public static final class InstanceHolder {
        public InstanceHolder() {}

        public InstanceHolder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked creation: the first read skips locking once an instance exists. The
         * second read, inside the lock on the holder, stops two threads that both saw null from
         * each creating a stack. Relies on instance being volatile so that a published instance is
         * seen fully built.
         */
        public final ActivityStack get(){
            ActivityStack instance = ActivityStack.getInstance();
            if (instance == null){
                synchronized (this){
                    instance = ActivityStack.getInstance();
                    if (instance == null){
                        instance = new ActivityStack();
                        InstanceHolder companion = ActivityStack.holder;
                        ActivityStack.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Null until the first push; the last element is the latest push and is what getTopActivity
     * returns.
     */
    public Stack<Activity> activities;

    public static volatile ActivityStack instance;
    public boolean isLocked;
    public boolean isBlocked;
    public boolean isThrottling;

    public static final ActivityStack getInstance() {
        return instance;
    }

    public static final void setInstance(ActivityStack stack) {
        instance = stack;
    }

    // Falls back to a 3000 ms delay when bit 0 of the mask is set.
    public static void runWithThrottleDefault(ActivityStack stack, long delay, Function0 action, int mask, Object marker) {
        // For example, mask 1 with delay 500 calls runWithThrottle(3000, action), while mask 0
        // keeps the 500.
        stack.runWithThrottle((mask & 1) != 0 ? 3000L : delay, action);
    }

    /**
     * Static so the timer task can clear the flag once the delay has passed.
     */
    public static final void setThrottling(ActivityStack stack, boolean throttling) {
        stack.isThrottling = throttling;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final boolean isBlocked() {
        return this.isBlocked;
    }

    /**
     * Duplicates are kept, so pushing the same activity twice stores it twice.
     */
    public final void push(Activity activity){
        if(activities == null){
            activities = new Stack();
        }
        Stack<Activity> stacks = activities;
        Intrinsics.checkNotNull(stacks);
        stacks.add(activity);
    }
    public final void remove(Activity activity){
        Stack<Activity> stacks = activities;
        Intrinsics.checkNotNull(stacks);
        // Stack.remove drops only the first matching entry; removing an activity that is not
        // present changes nothing.
        stacks.remove(activity);
    }

    /**
     * Scans from oldest to newest and compares the exact runtime class, so a subclass of type does
     * not match. Returns the oldest match, or null if none matches.
     */
    public final Activity getActivity(Class<?> type){
        Intrinsics.checkNotNullParameter(type, StringHelper.decodeString(""));
        Stack<Activity> stacks = activities;
        Intrinsics.checkNotNull(stacks);

        for(Activity item : stacks){
            Intrinsics.checkNotNull(item);
            if(Intrinsics.areEqual(item.getClass(), type))
                return item;
        }
        return null;
    }
    /**
     * Any Exception from finishAll is printed and swallowed. Activities finished before the
     * failure stay finished, and the stack is not cleared.
     */
    public final void finishAllSafely() {
        try {
            finishAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public final void finishAll(){
        Stack<Activity> stacks = activities;
        Intrinsics.checkNotNull(stacks);

        // n is read once, so indexes 0 to n-1 are visited oldest first and null entries are
        // skipped.
        int n = stacks.size();
        for (int index = 0; index < n; ++index) {
            Stack<Activity> stacksIndexed = activities;
            Intrinsics.checkNotNull(stacksIndexed);

            if (stacksIndexed.get(index) != null) {
                Stack<Activity> activitiesIndexed = activities;
                Intrinsics.checkNotNull(activitiesIndexed);

                Activity activity = (Activity)activitiesIndexed.get(index);
                Intrinsics.checkNotNull(activity);
                activity.finish();
            }
        }
        Stack<Activity> activitiesIndexed = activities;
        Intrinsics.checkNotNull(activitiesIndexed);
        // Cleared only after every entry has been asked to finish.
        activitiesIndexed.clear();
    }
    /**
     * Returns null when the stack was never created or is empty. The catch covers the stack
     * emptying between the size check and lastElement.
     */
    public final Activity getTopActivity() {
        Activity top = null;
        Stack<Activity> stacks = activities;
        if (stacks != null) {
            Intrinsics.checkNotNull(stacks);
            if (stacks.size() > 0) {
                try {
                    Stack<Activity> activitiesN = activities;
                    Intrinsics.checkNotNull(activitiesN);
                    top = (Activity)activitiesN.lastElement();
                } catch (NoSuchElementException ignore){
                    top = null;
                }
            }
        }
        return top;
    }

    public final void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public final void setBlocked(boolean blocked) {
        this.isBlocked = blocked;
    }





    /**
     * The first call runs the action, sets the flag and schedules a task that clears it after
     * delay ms. A call before then clears the flag and finishes all activities instead. Each
     * unthrottled call creates a new timer.
     */
    public final void runWithThrottle(long delay, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, StringHelper.decodeString(""));
        if (this.isThrottling) {
            this.isThrottling = false;
            finishAllSafely();
        } else {
            action.invoke();
            // Set only after the action returns, so if the action throws, the flag stays false and
            // no timer is scheduled.
            this.isThrottling = true;
            new ShadowTimer(StringHelper.decodeString("")).schedule(new TimerTask() {
                @Override
                public void run() {
                    ActivityStack.setThrottling(ActivityStack.this, false);
                }
            }, delay);
        }
    }
}
