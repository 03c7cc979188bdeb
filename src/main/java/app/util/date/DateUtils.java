/*
 * Formats and parses timestamps with SimpleDateFormat objects cached per thread and per pattern,
 * and tests whether a timestamp falls on the current local day. cachedFormat is where cached
 * formatters are built. The pattern overload of formatTime, defaultFormat and parseDefaultTime
 * reach it, while parseTime and the DateFormat overload of formatTime use the formatter the caller
 * passes.
 */
package app.util.date;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.autostart.StringHelper;

/**
 * 日期相关
 */
public final class DateUtils {

    /**
     * Each thread gets its own pattern map because a SimpleDateFormat keeps mutable state during
     * parse and format and is not meant for concurrent use.
     */
    public static final ThreadLocal<Map<String, SimpleDateFormat>> threadLocal = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    static {
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
    }

    /**
     * 把日期字符串解析为时间戳，解析失败时返回 -1
     */
    public static long parseTime(String timeStr, @NonNull DateFormat dateFormat) {
        // Only ParseException is caught; its stack trace is printed and time keeps this start
        // value.
        long time = -1;
        try {
            Date date = dateFormat.parse(timeStr);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 将时间戳格式化为指定的字符串
     *
     * @return 指定规则的时间字符串
     */
    public static String formatTime(long timeMs, @NonNull String format) {
        SimpleDateFormat dateFormat = cachedFormat(format);
        return formatTime(timeMs, dateFormat);
    }

    /**
     * 将时间戳格式化为指定的字符串
     *
     * @return 指定规则的时间字符串
     */
    public static String formatTime(long timeMs, @NonNull DateFormat dateFormat) {
        Date date = new Date(timeMs);
        return dateFormat.format(date);
    }

    /**
     * 默认的日期格式化工具
     */
    public static SimpleDateFormat defaultFormat() {
        SimpleDateFormat dateFormat = cachedFormat(StringHelper.decodeString(""));
        return dateFormat;
    }

    /**
     * A pattern's first request on a thread builds a formatter with the default locale and caches
     * it. Later requests on that thread get the same object, so changing its settings affects
     * every later caller on that thread.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat cachedFormat(String format) {
        Map<String, SimpleDateFormat> cachePool = threadLocal.get();
        SimpleDateFormat dateFormat = cachePool.get(format);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(format);
            cachePool.put(format, dateFormat);
        }
        return dateFormat;
    }

    /**
     * 判断当前时间戳对应的日期，是否是今天。
     */
    public static boolean isToday(long timeMs) {
        long todayStartMs = startOfToday();
        // The check uses a half-open range of 86,400,000 ms starting at local midnight: with
        // midnight at 1,000, a timestamp of 86,400,999 is today and 86,401,000 is not.
        return timeMs >= todayStartMs && timeMs < todayStartMs + 86400000L;
    }

    public static long startOfToday() {
        // Starts from the current time in the default time zone; zeroing the hour, minute, second
        // and millisecond leaves today's local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStartMs = calendar.getTimeInMillis();
        return todayStartMs;
    }

    public static long parseDefaultTime(String str) {
        // Uses this thread's cached default formatter, so the same -1 failure value as parseTime
        // applies.
        DateFormat dateFormat = DateUtils.defaultFormat();
        return DateUtils.parseTime(str, dateFormat);
    }
}
