package org.brilaria.leblanc.weather.core.bean.weather;

/** One hour: the hour of day 0..23, its sky code and temperature. */
public class Hour24WthBean {
    private int hour;
    private String code;
    private float temp;

    public int getHour() { return hour; }
    public String getCode() { return code; }
    public float getTemp() { return temp; }
}
