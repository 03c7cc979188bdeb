/*
 * Holds one task's status snapshot as an immutable value: a timestamp, a flag, a start-hour
 * string, a wait in seconds and a task name. Equality and hashing are built from all five fields.
 * TaskMapper creates these and orders them by the sign of the wait.
 */
package app.coin.model;

import kotlin.jvm.internal.Intrinsics;
import app.autostart.StringHelper;


public final class TaskEntry {

    public final boolean doubleFlag;

    public final int waitSeconds;

    public final long nowTime;

    public final String startHour;

    public final String taskName;

    /**
     * Throws at once if startHour or taskName is null, so hashCode can later call their hashCode
     * without a null check.
     */
    public TaskEntry(long nowTime, boolean doubleFlag, String startHour, int waitSeconds, String taskName) {
        Intrinsics.checkNotNullParameter(startHour, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(taskName, StringHelper.decodeString(""));
        this.nowTime = nowTime;
        this.doubleFlag = doubleFlag;
        this.startHour = startHour;
        this.waitSeconds = waitSeconds;
        this.taskName = taskName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaskEntry)) {
            return false;
        } else {
            TaskEntry that = (TaskEntry) other;
            // The first mismatching field returns false, so later fields are never compared once
            // one differs.
            if (this.nowTime != that.nowTime) {
                return false;
            } else if (this.doubleFlag != that.doubleFlag) {
                return false;
            } else if (Intrinsics.areEqual(this.startHour, that.startHour)) {
                if (this.waitSeconds != that.waitSeconds) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.taskName, that.taskName);
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int timeHash = Long.hashCode(this.nowTime);
        byte flagTrue = 1;
        // Folds each field in as h*31+x, with the boolean counting as 1 or 0; a time hash of 2
        // with the flag set gives 2*31+1 = 63 after the first step. Entries that are equal under
        // equals therefore share a hash.
        return (((timeHash * 31 + (this.doubleFlag ? flagTrue : 0)) * 31 + this.startHour.hashCode()) * 31 + this.waitSeconds) * 31 + this.taskName.hashCode();
    }

    @Override
    public String toString() {
        return (StringHelper.decodeString("") + this.nowTime + StringHelper.decodeString("") + this.doubleFlag + StringHelper.decodeString("") + this.startHour + StringHelper.decodeString("") + this.waitSeconds + StringHelper.decodeString("") + this.taskName + ")");
    }

    public final boolean isDoubleFlag() {
        return this.doubleFlag;
    }

    public final int getWaitSeconds() {
        return this.waitSeconds;
    }

    public final long getNowTime() {
        return this.nowTime;
    }

    public final String getStartHour() {
        return this.startHour;
    }

    public final String getTaskName() {
        return this.taskName;
    }
}
