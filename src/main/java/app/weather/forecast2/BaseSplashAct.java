/*
 * Declares callbacks for tab selection, loaded weather data and destruction events.
 */
package app.weather.forecast2;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

public interface BaseSplashAct {

    void onTabSelected(int position);

    void onWeatherLoaded(WeatherBean weatherBean);

    void onDestroy();

}
