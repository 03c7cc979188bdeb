/*
 * Holds an extra hourly description string from the weather data.
 */
package org.brilaria.leblanc.weather.core.bean.weather;

public class ExtraBean {
    private String hourly_desc;

    public String getHourly_desc() { return hourly_desc; }
}
