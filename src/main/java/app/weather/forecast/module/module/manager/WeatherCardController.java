package app.weather.forecast.module.module.manager;

/** Holds who handles the multi-day card's rank and solar-terms buttons. */
public final class WeatherCardController {
    public static final WeatherCardController INSTANCE = new WeatherCardController();

    private Holder holder;

    public Holder getHolder() {
        return holder;
    }

    public interface Holder {
        void onRankClick();

        void onSolarTermsClick();
    }
}
