package app.solar;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The 24 solar terms of a year (2001-2100), by the century-constant formula
 * day = floor(Y * 0.2422 + C) - floor(L / 4), Y the year's last two digits and L = Y, or Y - 1 for
 * the terms of January and February.
 */
public final class ConfigPrefsWatcher {
    public static final String[] NAMES = {
            "Minor Cold", "Major Cold", "Start of Spring", "Rain Water", "Awakening of Insects", "Spring Equinox",
            "Pure Brightness", "Grain Rain", "Start of Summer", "Grain Buds", "Grain in Ear", "Summer Solstice",
            "Minor Heat", "Major Heat", "Start of Autumn", "End of Heat", "White Dew", "Autumn Equinox",
            "Cold Dew", "Frost's Descent", "Start of Winter", "Minor Snow", "Major Snow", "Winter Solstice"};
    public static final double[] C = {
            5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
            7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};

    /** Days from the day {@code dayOfYear} of {@code year} to {@code date} (negative if before). */
    public static int daysBetween(int year, int dayOfYear, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        LocalDate to = LocalDate.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return (int) ChronoUnit.DAYS.between(LocalDate.ofYearDay(year, dayOfYear), to);
    }

    /** Calls {@code action} with each term's name, year, month (1-12) and day, in date order. */
    public void forEachTerm(int year, Function4<? super String, ? super Integer, ? super Integer, ? super Integer, Unit> action) {
        int y = year % 100;
        for (int i = 0; i < 24; i++) {
            int l = i < 4 ? y - 1 : y;
            int day = (int) Math.floor(y * 0.2422 + C[i]) - Math.floorDiv(l, 4);
            action.invoke(NAMES[i], year, i / 2 + 1, day);
        }
    }
}
