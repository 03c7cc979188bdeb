package app.weather.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts of dates shown on the weather cards. */
public final class DateTexts {
    /** Today as "MM月dd日". */
    public static String getHeadDate() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }
}
