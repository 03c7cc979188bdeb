package app.weather.module.core.base.ui.listener;

/** Listener the weather tab registers with WeatherApp; the code calls none of its members. */
public class AppEventListener {
}
