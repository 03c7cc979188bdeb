package app.weather.module.core.base.util;

import app.ui.base.WeatherReportFragment;

/** The weather tab now on screen, or null. */
public final class WeatherReportHolder {
    public static final WeatherReportHolder INSTANCE = new WeatherReportHolder();

    private WeatherReportFragment report;

    public void setReport(WeatherReportFragment report) {
        this.report = report;
    }
}
