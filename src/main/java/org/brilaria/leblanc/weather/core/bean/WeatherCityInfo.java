package org.brilaria.leblanc.weather.core.bean;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/** A saved city with the time it was added and its last weather, if any. */
public class WeatherCityInfo {
    private City cityInfo;
    private long time;
    private WeatherResultBean weatherInfo;

    public WeatherCityInfo(City cityInfo, long time) {
        this.cityInfo = cityInfo;
        this.time = time;
    }

    public City getCityInfo() { return cityInfo; }
    public WeatherResultBean getWeatherInfo() { return weatherInfo; }
    public void setWeatherInfo(WeatherResultBean weatherInfo) { this.weatherInfo = weatherInfo; }
}
