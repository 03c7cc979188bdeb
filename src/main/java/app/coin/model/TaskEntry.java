package app.coin.model;

import kotlin.jvm.internal.Intrinsics;
import app.autostart.StringHelper;


public final class TaskEntry {

    public final boolean doubleFlag;

    public final int startHour;

    public final long nowTime;

    public final String taskName;

    public final String waitLabel;

    public TaskEntry(long nowTime, boolean doubleFlag, String taskName, int startHour, String waitLabel) {
        Intrinsics.checkNotNullParameter(taskName, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(waitLabel, StringHelper.decodeString(""));
        this.nowTime = nowTime;
        this.doubleFlag = doubleFlag;
        this.taskName = taskName;
        this.startHour = startHour;
        this.waitLabel = waitLabel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaskEntry)) {
            return false;
        } else {
            TaskEntry that = (TaskEntry) other;
            if (this.nowTime != that.nowTime) {
                return false;
            } else if (this.doubleFlag != that.doubleFlag) {
                return false;
            } else if (Intrinsics.areEqual((Object) this.taskName, (Object) that.taskName)) {
                if (this.startHour != that.startHour) {
                    return false;
                } else {
                    return Intrinsics.areEqual((Object) this.waitLabel, (Object) that.waitLabel);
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
        return (((timeHash * 31 + (this.doubleFlag ? flagTrue : 0)) * 31 + this.taskName.hashCode()) * 31 + this.startHour) * 31 + this.waitLabel.hashCode();
    }

    @Override
    public String toString() {
        return (StringHelper.decodeString("") + this.nowTime + StringHelper.decodeString("") + this.doubleFlag + StringHelper.decodeString("") + this.taskName + StringHelper.decodeString("") + this.startHour + StringHelper.decodeString("") + this.waitLabel + ")");
    }

    public final boolean isDoubleFlag() {
        return this.doubleFlag;
    }

    public final int getStartHour() {
        return this.startHour;
    }

    public final long getNowTime() {
        return this.nowTime;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    public final String getWaitLabel() {
        return this.waitLabel;
    }
}
