/*
 * Maps an air quality index to display attributes and parses index strings. The level methods
 * share the bands up to 50, 100, 150, 200, 300 and above 300, each bound inclusive, so a change to
 * one band should be made in all three; the string methods both read only the text before the
 * first colon.
 */
package app.weather.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import org.brilaria.leblanc.weather.R;

/**
 * AQI相关工具类
 */
public class AqiUtils {

    /**
     * 获取AQI对应的颜色
     *
     * @param context 上下文
     * @param aqi     AQI值
     * @return 对应颜色值
     */
    public static int getAqiColor(Context context, int aqi) {
        Resources resources = context.getResources();
        // Any value up to 50, including negatives such as the -1 returned by parseAqiValue on
        // failure, gets the excellent color; 151 falls through to the medium band.
        if (aqi <= 50) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_excellent);
        } else if (aqi <= 100) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_good);
        } else if (aqi <= 150) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_mild);
        } else if (aqi <= 200) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_medium);
        } else if (aqi <= 300) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_serious);
        } else {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_strictness);
        }
    }


    /**
     * 解析AQI字符串，提取数值部分
     *
     * @return AQI数值
     */
    public static int parseAqiValue(String aqiStr) {
        int aqiValue = -1;
        // Only the part before the first colon is parsed: "85:xx" yields 85. A non-numeric prefix
        // yields -1; a null argument throws NullPointerException.
        String aqiValueStr = aqiStr.split(":").length > 0 ? aqiStr.split(":")[0] : null;
        if (!TextUtils.isEmpty(aqiValueStr)) {
            try {
                aqiValue = Integer.parseInt(aqiValueStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return aqiValue;
    }


    /**
     * 根据AQI值获取对应的等级描述文本
     *
     * @param aqi AQI值
     * @return 等级描述文本
     */
    public static String getAqiLevel(int aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度";
        } else if (aqi <= 200) {
            return "中度";
        } else if (aqi <= 300) {
            return "重度";
        } else {
            return "严重";
        }
    }


    /**
     * 根据AQI值获取对应的文本大小
     *
     * @param aqi Air Quality Index value
     * @return  Text size
     */
    public static int getAqiTextSize(int aqi) {
        // AQI等级与文字大小对应
        if (aqi <= 50) {        // 优
            // Sizes grow by 4 per band, from 20 for 50 or below to 40 above 300.
            return 20;
        } else if (aqi <= 100) { // 良
            return 24;
        } else if (aqi <= 150) { // 轻度污染
            return 28;
        } else if (aqi <= 200) { // 中度污染
            return 32;
        } else if (aqi <= 300) { // 重度污染
            return 36;
        } else {                 // 严重污染
            return 40;
        }
    }


    /**
     * 格式化AQI字符串值
     *
     * @param s 原始AQI字符串
     * @return 格式化后的AQI字符串
     */
    public static String formatAqiValue(String s) {
        int aqi = -1;
        String[] values = s.split(":");
        String aqiValue = values.length > 0 ? values[0] : null;
        if (!TextUtils.isEmpty(aqiValue)) {
            try {
                aqi = Integer.parseInt(aqiValue);
                // "85:xx" becomes "85点", dropping everything after the colon; when the prefix is
                // not a number the input is returned unchanged.
                return aqi + "点";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return s;
    }


    /**
     * 根据序号计算透明度
     *
     * @param aqi 序号
     * @return 透明度值(0-1)
     */
    public static float getAqiAlpha(int aqi) {
        // 0 and 1 share 0.2, then each step adds 0.1 up to 0.6 at 5; 6 and above, and any negative
        // value, give 0.7.
        switch (aqi) {
            case 0:
            case 1:
                return 0.2f;
            case 2:
                return 0.3f;
            case 3:
                return 0.4f;
            case 4:
                return 0.5f;
            case 5:
                return 0.6f;
            default:
                return 0.7f;
        }
    }
}
