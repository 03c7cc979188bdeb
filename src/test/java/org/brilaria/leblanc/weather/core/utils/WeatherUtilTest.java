/*
 * Pins WeatherUtil and WeatherUtils mappings against the app's resources. AQI values map to
 * titles, colors and backgrounds, and wind degrees and speeds map to texts. Sky codes map to texts
 * and backgrounds, and dates and warning types map to texts.
 */
package org.brilaria.leblanc.weather.core.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.brilaria.leblanc.weather.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the weather cards rest on: AQI bands, wind, sky texts, days. */
@RunWith(RobolectricTestRunner.class)
public class WeatherUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aqiBandsAreUpperBoundInclusive() {
        // 50 and 51 fall in different bands, so each band includes its upper bound; 301 lies in
        // the top band.
        assertEquals("优", WeatherUtil.getAqiTitle(context, 50));
        assertEquals("良", WeatherUtil.getAqiTitle(context, 51));
        assertEquals("严重", WeatherUtil.getAqiTitle(context, 301));
        // 100 still maps to the color resource named for good air, and 201 maps to the heavy
        // background.
        assertEquals(context.getColor(R.color.leblanc_weather_weather_content_aqi_good), WeatherUtil.getAqiColor(context, 100));
        assertEquals(R.drawable.leblanc_weather_bg_aqi_heavy, WeatherUtil.getAqiBackground(context, 201));
    }

    @Test
    public void windMapsDegreesToDirectionsAndSpeedToBeaufort() {
        assertEquals("东风", WeatherUtil.getWindDirect(context, 90));
        // 350 degrees maps to the same text as directions close to 0 degrees.
        assertEquals("北风", WeatherUtil.getWindDirect(context, 350));
        // The boolean picks a level text over a km/h text; 14 km/h is level 3.
        assertEquals("3级", WeatherUtil.getWindSpeed(context, 14, true));
        assertEquals("14km/h", WeatherUtil.getWindSpeed(context, 14, false));
    }

    @Test
    public void skyCodesGiveTextsAndUnknownCodesGiveDashes() {
        assertEquals("小雨", WeatherUtils.changeCode("LIGHT_RAIN"));
        // A null code gives dashes rather than an exception.
        assertEquals("--", WeatherUtils.changeCode(null));
        // Heavy snow shares the rain background, and clear night maps to the night background.
        assertEquals(R.drawable.leblanc_weather_bg_rain, WeatherUtil.convertWeatherBackground("06:00", "18:00", "HEAVY_SNOW"));
        assertEquals(R.drawable.leblanc_weather_bg_night, WeatherUtil.convertWeatherBackground("", "", "CLEAR_NIGHT"));
    }

    @Test
    public void todayIsNamedAndAlertsAreNamedByType() {
        // Today is formatted with Locale.US so its digits are plain ASCII in yyyy-MM-dd form for
        // getWeekTransfer to compare.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals("今天", WeatherUtil.getWeekTransfer(context, "", today));
        assertEquals("--", WeatherUtil.getDateTransfer("not a date"));
        assertEquals("雷电预警", WeatherUtil.getWeatherWarn(context, 8));
    }
}
