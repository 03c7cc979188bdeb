/*
 * Holds one forecast day's values, with getters only; nothing here parses the date or checks
 * ranges.
 */
package org.brilaria.leblanc.weather.core.bean.weather;

/** One day: date "yyyy-MM-dd", day and night sky codes, AQI, UV index, temperatures. */
public class ForecastBean {
    private String date;
    private String day;
    /**
     * Plain ints, so a value that was never set reads as 0 and cannot be told apart from a real 0.
     */
    private int aqi_index;
    private int life_ultra;
    /**
     * A code separate from day_code and night_code; the three are read independently.
     */
    private String code;
    private String day_code;
    private String night_code;
    private float min;
    private float max;

    public String getDate() { return date; }
    public String getDay() { return day; }
    public int getAqi_index() { return aqi_index; }
    public int getLife_ultra() { return life_ultra; }
    public String getCode() { return code; }
    public String getDay_code() { return day_code; }
    public String getNight_code() { return night_code; }
    public float getMin() { return min; }
    public float getMax() { return max; }
}
