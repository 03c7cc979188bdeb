/*
 * Holder that shows nothing: reset and refresh do nothing, and bind only uses Kotlin's Intrinsics
 * to check that cityId is non-null, throwing when it is null.
 */
package app.weather.holder;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends ActionKeys {

    @Override
    public void reset() {

    }

    protected BaseFragment() {
        super(null);
    }

    @Override
    public void bind(WeatherBean weatherBean, String cityId, String cityName) {
        Intrinsics.checkNotNullParameter(cityId,"cityId");
    }

    public void refresh(){}

}
