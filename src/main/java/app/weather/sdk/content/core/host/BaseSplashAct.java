package app.weather.sdk.content.core.host;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import app.weather.module.core.base.util.StringDecoder;

/** The host of the city pages (PageLoadTask): title, tint, loading state and page selection. */
public interface BaseSplashAct extends StringDecoder {
    void setLoading(boolean loaded, float alpha);

    void stopRefresh();

    void setCityInfo(WeatherCityInfo cityInfo);

    void showTitle();

    void hideTitle();

    void updateSplashTint(float tint);

    void updateTintColors(float tint);

    void setSelectedPage(int page);
}
