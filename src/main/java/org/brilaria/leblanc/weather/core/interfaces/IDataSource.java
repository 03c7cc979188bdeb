package org.brilaria.leblanc.weather.core.interfaces;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;

/** Weather data source contract; only its callback is used. */
public interface IDataSource {

    /** Answer of one weather fetch, delivered on the main thread. */
    interface InnerGetWeatherCallback {
        void onSuccess(WeatherResultBean result, String cityId, int type);

        void onFailure(ServerException e);
    }
}
