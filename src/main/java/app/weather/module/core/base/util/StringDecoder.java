package app.weather.module.core.base.util;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/** What the weather host offers its city pages: the current city, and where results and errors go. */
public interface StringDecoder {
    int getPageIndex();

    WeatherCityInfo getCurrentCityInfo();

    void onError(int errorCode);

    void onWeatherLoaded(WeatherResultBean result, String cityId, int errorCode, boolean noNet, String cityName);

    void onCityChanged(WeatherCityInfo cityInfo);

    void onCityRemoved(int startPos);

    void onCityUpdated(int startPos, int count);

    void onCityInfoChangedIndex(int index);
}
