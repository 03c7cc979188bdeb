package org.brilaria.leblanc.weather.core.bean.weather;

/** The weather server's answer for one city. */
public class WeatherResultBean {
    private WeatherBean weather;

    public WeatherBean getWeather() { return weather; }
}
