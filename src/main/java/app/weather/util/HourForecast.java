/*
 * Holds one hourly forecast entry for a city plus public point and rect fields for placing it.
 */
package app.weather.util;

import android.graphics.Point;
import android.graphics.Rect;

import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

/**
 * 实体类，用来表示小时粒度
 */
public class HourForecast {

    public String hourText;

    public int temperature;

    public String label;


    public String cityName;

    public int cityCode;

    public int sortIndex;

    public Point point;

    public Rect iconBounds;

    public Rect textBounds;

    public String displayHour;  // 显示用的时间

    public HourForecast(String cityName, int cityCode, int hour) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.hourText = WeatherUtil.hourTransfer(hour);
        // If hourText begins with a number before a colon, displayHour becomes that number plus 点,
        // else it equals hourText.
        this.displayHour = AqiUtils.formatAqiValue(hourText);
    }
}
