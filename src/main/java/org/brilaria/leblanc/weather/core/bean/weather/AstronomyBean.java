/*
 * Holds a day's sunrise and sunset times as unparsed text.
 */
package org.brilaria.leblanc.weather.core.bean.weather;

/** Sunrise and sunset as "HH:mm". */
public class AstronomyBean {
    private String sunrise;
    private String sunset;

    public String getSunrise() { return sunrise; }
    public String getSunset() { return sunset; }
}
