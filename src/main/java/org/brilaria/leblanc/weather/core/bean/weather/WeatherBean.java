package org.brilaria.leblanc.weather.core.bean.weather;

import java.util.List;

/** One city's weather: now, the coming days and hours, alerts and the minutely rain chance. */
public class WeatherBean {
    private WeatherCurrentBean current;
    private List<ForecastBean> forecast;
    private List<Hour24WthBean> hour24_wth;
    private ExtraBean extra;
    private List<AlertBean> warn;
    private MinutelyBean minutely;

    public WeatherCurrentBean getCurrent() { return current; }
    public List<ForecastBean> getForecast() { return forecast; }
    public List<Hour24WthBean> getHour24_wth() { return hour24_wth; }
    public ExtraBean getExtra() { return extra; }
    public List<AlertBean> getWarn() { return warn; }
    public MinutelyBean getMinutely() { return minutely; }
}
