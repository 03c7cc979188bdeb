/*
 * Keeps three counters, three timestamps, an hour and a day of year in storage through
 * StorageHelper.instance, and answers limit and cooldown checks from them. Each incrementCount
 * method bumps its counter, stamps one timestamp and records today's day of year. Missing values
 * read as 0, so a fresh install has zero counts and every cooldown counts as elapsed.
 */
package app.util.time;

import java.util.Calendar;

import app.autostart.StringHelper;
import app.core.main.storage.StorageHelper;

public final class UsageStats {
    public static final String countKeyA = StringHelper.decodeString("");
    public static final String countKeyB = StringHelper.decodeString("");
    public static final String dayKey = StringHelper.decodeString("");
    public static final UsageStats INSTANCE = new UsageStats();
    public static final String hourKey = StringHelper.decodeString("");
    public static final String timeKeyA = StringHelper.decodeString("");
    public static final String timeKeyB = StringHelper.decodeString("");
    public static final String timeKeyC = StringHelper.decodeString("");
    public static final String timeKeyD = StringHelper.decodeString("");

    public final int getCountA() {
        return StorageHelper.instance.getInt(countKeyA, 0);
    }

    public final int getSavedHour() {
        return StorageHelper.instance.getInt(hourKey, 0);
    }

    /**
     * getTimeA and saveTimeA both use timeKeyB, while getTimeB and saveTimeB both use timeKeyA, so
     * each getter reads what its matching saver wrote.
     */
    public final long getTimeA() {
        return StorageHelper.instance.getLong(timeKeyB, 0L);
    }

    public final long getTimeB() {
        return StorageHelper.instance.getLong(timeKeyA, 0L);
    }

    public final long getTimeD() {
        return StorageHelper.instance.getLong(timeKeyD, 0L);
    }

    /**
     * Counts start at 0, so these limits are reached after the 8th incrementCountA, the 3rd
     * incrementCountB and the 3rd incrementCountC.
     */
    public final boolean isCountALimitReached() {
        return getCountA() >= 8;
    }

    public final boolean isCountBLimitReached() {
        return getCountB() >= 3;
    }

    public final boolean isCountCLimitReached() {
        return getCountC() >= 3;
    }

    // True when the current hour and the saved hour fall in the same window: 6-9 or 20-23
    public final boolean isPeakHour() {
        // Field 11 is HOUR_OF_DAY in the default time zone. The upper bounds are exclusive, so
        // hours 9 and 23 fall outside both windows. An unsaved hour reads as 0 and matches neither
        // window.
        int i = Calendar.getInstance().get(11);
        int savedHour = getSavedHour();
        if (6 <= i && i < 9) {
            if (6 <= savedHour && savedHour < 9) {
                return true;
            }
        }
        if (20 <= i && i < 23) {
            if (20 <= savedHour && savedHour < 23) {
                return true;
            }
        }
        return false;
    }

    public final boolean isTimeBElapsed() {
        long timeB = getTimeB();
        // 3600000 ms is one hour.
        return System.currentTimeMillis() - timeB > 3600000;
    }

    public final boolean isTimeDElapsed() {
        long timeD = getTimeD();
        return System.currentTimeMillis() - timeD > 3600000;
    }

    public final boolean isTimeAElapsed() {
        long timeA = getTimeA();
        return System.currentTimeMillis() - timeA > 3600000;
    }

    public final int getCountB() {
        return StorageHelper.instance.getInt(countKeyB, 0);
    }

    public final int getCountC() {
        // Counter C lives under timeKeyC, the same key that incrementCountC writes.
        return StorageHelper.instance.getInt(timeKeyC, 0);
    }

    /**
     * Counter A stamps time B, so isTimeBElapsed is the cooldown after counter A. In the same way,
     * counter B pairs with time D and counter C pairs with time A.
     */
    public final int incrementCountA() {
        int countA = getCountA() + 1;
        StorageHelper.instance.putInt(countKeyA, countA);
        saveTimeB();
        saveDayOfYear();
        return countA;
    }

    public final int incrementCountB() {
        int countB = getCountB() + 1;
        StorageHelper.instance.putInt(countKeyB, countB);
        saveTimeD();
        saveDayOfYear();
        return countB;
    }

    public final int incrementCountC() {
        int countC = getCountC() + 1;
        StorageHelper.instance.putInt(timeKeyC, countC);
        saveTimeA();
        saveDayOfYear();
        return countC;
    }

    public final void saveHour() {
        int i = Calendar.getInstance().get(11);
        StorageHelper.instance.putInt(hourKey, i);
        saveDayOfYear();
    }

    public final void saveDayOfYear() {
        // Field 6 is DAY_OF_YEAR, which runs from 1 to 366.
        int i = Calendar.getInstance().get(6);
        StorageHelper.instance.putInt(dayKey, i);
    }

    public final void saveTimeA() {
        StorageHelper.instance.putLong(timeKeyB, System.currentTimeMillis());
    }

    public final void saveTimeB() {
        StorageHelper.instance.putLong(timeKeyA, System.currentTimeMillis());
    }

    public final void saveTimeD() {
        StorageHelper.instance.putLong(timeKeyD, System.currentTimeMillis());
    }
}
