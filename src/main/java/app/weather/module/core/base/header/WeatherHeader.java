package app.weather.module.core.base.header;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/** The header of the weather tab: the current temperature and sky. */
public interface WeatherHeader {
    void hide();

    void show();

    void unbind();

    void onWeatherResult(WeatherResultBean result);
}
