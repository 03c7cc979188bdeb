/*
 * Checks UsageStats rules stored through StorageHelper one rule at a time. It also checks
 * DurationConverter's step conversions and DateUtils' formatting and parsing. Tests that change
 * the default time zone rely on setUp saving it and tearDown restoring it.
 */
package app.util.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import app.core.main.storage.StorageHelper;
import app.util.date.DateUtils;

/** UsageStats' nine keys are hidden and equal (""), so each rule is tested alone. */
@RunWith(RobolectricTestRunner.class)
public class UsageAndDurationTest {

    final UsageStats stats = UsageStats.INSTANCE;
    TimeZone zone;

    @Before
    public void setUp() {
        StorageHelper.instance.init(RuntimeEnvironment.getApplication());
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void countsStopAtTheirLimits() {
        // 7 stays below the limit and 8 reaches it, so the count A limit is 8.
        StorageHelper.instance.putInt(UsageStats.countKeyA, 7);
        assertFalse(stats.isCountALimitReached());
        StorageHelper.instance.putInt(UsageStats.countKeyA, 8);
        assertTrue(stats.isCountALimitReached());
    }

    @Test
    public void aTimeElapsesAfterAnHour() {
        // 3600001 ms is one hour plus one millisecond, just past the one-hour mark. saveTimeB then
        // stamps the current time, so the check turns false.
        StorageHelper.instance.putLong(UsageStats.timeKeyA, System.currentTimeMillis() - 3600001L);
        assertTrue(stats.isTimeBElapsed());
        stats.saveTimeB();
        assertFalse(stats.isTimeBElapsed());
    }

    @Test
    public void peakHourNeedsTheSavedHourInTheSameWindow() {
        // make it 7 o'clock now
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // shift is how many hours to add to UTC so the local hour is 7. For example, UTC 22 gives
        // (7 - 22 + 24) % 24 = 9, an offset of +9. UTC 18 gives 13, which is written as -11 so the
        // offset stays within twelve hours, and 18 - 11 = 7.
        int shift = (7 - utcHour + 24) % 24;
        TimeZone.setDefault(new java.util.SimpleTimeZone((shift > 12 ? shift - 24 : shift) * 3600000, "T"));
        StorageHelper.instance.putInt(UsageStats.hourKey, 8);
        // At local hour 7, a saved hour of 8 counts as peak, while 9 and 21 do not.
        assertTrue(stats.isPeakHour());
        StorageHelper.instance.putInt(UsageStats.hourKey, 9);
        assertFalse(stats.isPeakHour());
        StorageHelper.instance.putInt(UsageStats.hourKey, 21);
        assertFalse(stats.isPeakHour());
    }

    @Test
    public void stepsConvertToKcalKilometersAndDuration() {
        // For 10000 steps, Kilometers gives 372.96 and timeBetween gives 6.0; the tolerances
        // absorb float rounding.
        assertEquals(372.96f, DurationConverter.INSTANCE.Kilometers(10000), 0.01f);
        assertEquals(6.0f, DurationConverter.INSTANCE.timeBetween(10000), 0.001f);
        // 10000 steps: 6000 s
        assertEquals(new DurationConverter.HourMinSec(1, 40, 0), DurationConverter.INSTANCE.durationConverter(10000));
    }

    @Test
    public void datesFormatAndParseBack() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        long time = 1700000000000L;
        assertEquals("2023-11-14 22:13", DateUtils.formatTime(time, "yyyy-MM-dd HH:mm"));
        // Parsing the formatted text gives 1699999980000, 20 s before the input, because minute
        // precision drops the seconds. Text that does not parse yields -1.
        assertEquals(1699999980000L, DateUtils.parseTime("2023-11-14 22:13", DateUtils.cachedFormat("yyyy-MM-dd HH:mm")));
        assertEquals(-1L, DateUtils.parseTime("soon", DateUtils.cachedFormat("yyyy-MM-dd HH:mm")));
        // Checked against the real clock, not a fixed time.
        assertTrue(DateUtils.isToday(System.currentTimeMillis()));
    }
}
