/*
 * Turns a sky code into its Chinese weather text through a fixed table filled once when the class
 * loads. The day and night variants of a code share one text.
 */
package org.brilaria.leblanc.weather.core.utils;

import java.util.HashMap;
import java.util.Map;

/** Sky code (ColorfulClouds style, e.g. "CLEAR_DAY") to its Chinese text. */
public class WeatherUtils {
    private static final Map<String, String> TEXTS = new HashMap<>();

    static {
        TEXTS.put("CLEAR_DAY", "晴");
        TEXTS.put("CLEAR_NIGHT", "晴");
        TEXTS.put("PARTLY_CLOUDY_DAY", "多云");
        TEXTS.put("PARTLY_CLOUDY_NIGHT", "多云");
        TEXTS.put("CLOUDY", "阴");
        TEXTS.put("LIGHT_HAZE", "轻度雾霾");
        TEXTS.put("MODERATE_HAZE", "中度雾霾");
        TEXTS.put("HEAVY_HAZE", "重度雾霾");
        TEXTS.put("LIGHT_RAIN", "小雨");
        TEXTS.put("MODERATE_RAIN", "中雨");
        TEXTS.put("HEAVY_RAIN", "大雨");
        TEXTS.put("STORM_RAIN", "暴雨");
        TEXTS.put("FOG", "雾");
        TEXTS.put("LIGHT_SNOW", "小雪");
        TEXTS.put("MODERATE_SNOW", "中雪");
        TEXTS.put("HEAVY_SNOW", "大雪");
        TEXTS.put("STORM_SNOW", "暴雪");
        TEXTS.put("DUST", "浮尘");
        TEXTS.put("SAND", "沙尘");
        TEXTS.put("WIND", "大风");
    }

    /** Unknown or null codes give "--". */
    public static String changeCode(String code) {
        // Lookups are exact and case-sensitive, so "clear_day" or a code with stray spaces also
        // gives "--". A null code is caught before it reaches the map.
        String text = code == null ? null : TEXTS.get(code);
        return text == null ? "--" : text;
    }
}
