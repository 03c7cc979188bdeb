/*
 * Maps weather values to what the screens show. Sky codes become icons, backgrounds and colours;
 * dates become weekday or month/day text; AQI and UV numbers become levels; wind degrees and
 * speeds become direction and Beaufort text; alert levels and types become colours and names. The
 * background picture and background colour methods share isRain and isNight and take their
 * branches in the same order, so they pick matching results for the same inputs at the same
 * moment. The date helpers share parseDate, and every method is static and keeps no state.
 */
package org.brilaria.leblanc.weather.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.brilaria.leblanc.weather.R;

import app.weather.util.AqiUtils;

/** Turns weather values (sky codes, dates, AQI, wind, alerts) into texts, colours and pictures. */
public class WeatherUtil {
    private static final int COLOR_DAY = Color.parseColor("#4A90E2");
    private static final int COLOR_NIGHT = Color.parseColor("#1C2541");
    private static final int COLOR_CLOUDY = Color.parseColor("#7D8A99");
    private static final int COLOR_RAIN = Color.parseColor("#4B5D73");

    public static String hourTransfer(int hour) {
        return String.format(Locale.US, "%02d:00", hour);
    }

    /**
     * Snow counts as rain here, so snowy codes get the rain background and the rain colour.
     */
    private static boolean isRain(String code) {
        return code != null && (code.endsWith("_RAIN") || code.endsWith("_SNOW"));
    }

    /**
     * The checks run in order, and a null code or one that matches none falls back to the cloudy
     * icon. For example, "PARTLY_CLOUDY_DAY" matches no prefix or suffix and gets the cloudy icon.
     */
    public static int getWeatherIcon(String code) {
        if (code == null) {
            return R.drawable.leblanc_weather_ic_cloudy;
        }
        if (code.startsWith("CLEAR")) {
            return R.drawable.leblanc_weather_ic_clear;
        }
        if (code.endsWith("_RAIN")) {
            return R.drawable.leblanc_weather_ic_rain;
        }
        if (code.endsWith("_SNOW")) {
            return R.drawable.leblanc_weather_ic_snow;
        }
        if (code.endsWith("_HAZE") || code.equals("FOG") || code.equals("DUST") || code.equals("SAND")) {
            return R.drawable.leblanc_weather_ic_fog;
        }
        return R.drawable.leblanc_weather_ic_cloudy;
    }

    public static int getWeatherIconToHour(String code) {
        return getWeatherIcon(code);
    }

    /** Night when the code says so or the time now lies outside sunrise..sunset ("HH:mm"). */
    private static boolean isNight(String sunrise, String sunset, String code) {
        if (code != null && code.endsWith("_NIGHT")) {
            return true;
        }
        if (TextUtils.isEmpty(sunrise) || TextUtils.isEmpty(sunset)) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Compares zero-padded "HH:mm" strings as text, which orders them like times only when
        // sunrise and sunset are zero-padded too. For example, at 06:30 with sunrise "06:45" the
        // text is smaller, so it counts as night.
        String hm = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // The sunset minute itself already counts as night, and so does any time between midnight
        // and sunrise.
        return hm.compareTo(sunrise) < 0 || hm.compareTo(sunset) >= 0;
    }

    public static int convertWeatherBackground(String sunrise, String sunset, String code) {
        // Rain and snow outrank night, and night outranks CLOUDY, so a cloudy code at night gets
        // the night picture.
        if (isRain(code)) {
            return R.drawable.leblanc_weather_bg_rain;
        }
        if (isNight(sunrise, sunset, code)) {
            return R.drawable.leblanc_weather_bg_night;
        }
        if ("CLOUDY".equals(code)) {
            return R.drawable.leblanc_weather_bg_cloudy;
        }
        return R.drawable.leblanc_weather_bg_day;
    }

    public static int convertWeatherBackgroundColor(String sunrise, String sunset, String code) {
        if (isRain(code)) {
            return COLOR_RAIN;
        }
        if (isNight(sunrise, sunset, code)) {
            return COLOR_NIGHT;
        }
        if ("CLOUDY".equals(code)) {
            return COLOR_CLOUDY;
        }
        return COLOR_DAY;
    }

    public static int getDefaultWeatherBackground() {
        return R.drawable.leblanc_weather_bg_day;
    }

    public static int getDefaultWeatherBackgroundColor() {
        return COLOR_DAY;
    }

    private static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // A new formatter is made on each call, so calls never share a SimpleDateFormat, which
            // is not thread-safe. Unreadable text gives null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "今天" for today's date, "明天" for tomorrow's, else the weekday; the server's day text if the date is unreadable. */
    public static String getWeekTransfer(Context context, String day, String date) {
        Date d = parseDate(date);
        if (d == null) {
            return day == null ? "" : day;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(d);
        Calendar today = Calendar.getInstance();
        // Both year and day of year are compared, so the same day in another year does not count
        // as today.
        if (sameDay(target, today)) {
            return context.getString(R.string.leblanc_weather_week_today);
        }
        // Adding one day rolls over month and year ends, so the last day of a year is followed by
        // the first day of the next.
        today.add(Calendar.DAY_OF_YEAR, 1);
        if (sameDay(target, today)) {
            return context.getString(R.string.leblanc_weather_week_tomorrow);
        }
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the names array must start with
        // Sunday.
        return context.getResources().getStringArray(R.array.leblanc_weather_week_names)[target.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** "yyyy-MM-dd" to "MM/dd". */
    public static String getDateTransfer(String date) {
        Date d = parseDate(date);
        // Empty or unreadable dates show "--" instead of throwing.
        return d == null ? "--" : new SimpleDateFormat("MM/dd", Locale.US).format(d);
    }

    public static int getAqiBackground(Context context, int aqi) {
        // 0-100 gives the good background, 101-200 polluted, and anything above 200 heavy; for
        // example, 150 gives the polluted background.
        if (aqi <= 100) {
            return R.drawable.leblanc_weather_bg_aqi_good;
        }
        return aqi <= 200 ? R.drawable.leblanc_weather_bg_aqi_polluted : R.drawable.leblanc_weather_bg_aqi_heavy;
    }

    public static String getAqiTitle(Context context, int aqi) {
        return AqiUtils.getAqiLevel(aqi);
    }

    public static int getAqiColor(Context context, int aqi) {
        return AqiUtils.getAqiColor(context, aqi);
    }

    /** UV index to its level text: 0-2, 3-4, 5-6, 7-9, 10 and above. */
    public static String getWeatherAqiUltraviolet(Context context, int lifeUltra) {
        String[] levels = context.getResources().getStringArray(R.array.leblanc_weather_uv_levels);
        // For example, a UV value of 5 passes the first two tests and stops at "<= 6", giving
        // index 2. Negative values give index 0.
        int i = lifeUltra <= 2 ? 0 : lifeUltra <= 4 ? 1 : lifeUltra <= 6 ? 2 : lifeUltra <= 9 ? 3 : 4;
        return levels[i];
    }

    /** Degrees (0 = north, clockwise) to one of eight wind directions. */
    public static String getWindDirect(Context context, float direction) {
        String[] names = context.getResources().getStringArray(R.array.leblanc_weather_wind_directions);
        // Folds any angle, negative or above 360, into the range 0 to under 360; for example, -10
        // becomes 350.
        float d = ((direction % 360) + 360) % 360;
        // Each name covers 45 degrees centred on its own angle. For example, 350 / 45 rounds to 8,
        // which wraps to 0 and gives the same name as 0 degrees. The array needs eight names in
        // clockwise order.
        return names[Math.round(d / 45f) % 8];
    }

    /** km/h to the Beaufort level ("3级") or to the plain speed. */
    public static String getWindSpeed(Context context, float speed, boolean level) {
        if (!level) {
            // The speed is rounded to a whole number; for example, 12.6 gives "13km/h".
            return Math.round(speed) + "km/h";
        }
        float[] bounds = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
        int beaufort = 0;
        // Counts the bounds the speed reaches. For example, 15 passes 1, 6 and 12 and stops at 20,
        // giving level 3. Speeds of 118 and above give 12, and speeds below 1 give 0.
        while (beaufort < bounds.length && speed >= bounds[beaufort]) {
            beaufort++;
        }
        return beaufort + "级";
    }

    /** Alert level (0 blue, 1 yellow, 2 orange, 3 red) to its colour resource. */
    public static int getWeatherWarnBg(int level) {
        switch (level) {
            case 0:
                return R.color.leblanc_weather_warn_blue;
            case 1:
                return R.color.leblanc_weather_warn_yellow;
            case 2:
                return R.color.leblanc_weather_warn_orange;
            // Any level other than 0, 1 or 2, negative ones included, gets red.
            default:
                return R.color.leblanc_weather_warn_red;
        }
    }

    public static int getWeatherWarningIcon(int type) {
        return R.drawable.leblanc_weather_ic_warning;
    }

    /** Alert type (0-based) to its name, e.g. 8 gives the thunder alert. */
    public static String getWeatherWarn(Context context, int type) {
        String[] types = context.getResources().getStringArray(R.array.leblanc_weather_warn_types);
        // A type outside the array gives only the suffix instead of throwing.
        return (type >= 0 && type < types.length ? types[type] : "") + context.getString(R.string.leblanc_weather_warn_suffix);
    }
}
