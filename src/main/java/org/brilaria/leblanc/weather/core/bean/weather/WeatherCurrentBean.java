/*
 * Holds the current conditions, with astronomy, atmosphere and wind in nested objects reached
 * through getters.
 */
package org.brilaria.leblanc.weather.core.bean.weather;

/** The weather now: temperatures in °C, the sky code, humidity as 0..1, wind in km/h and degrees. */
public class WeatherCurrentBean {
    private float temp;
    private float min;
    private float max;
    private String code;
    /**
     * Reference fields, so each stays null unless set; check for null before reading sunrise,
     * humidity or wind.
     */
    private AstronomyBean astronomy;
    private Atmosphere atmosphere;
    private Wind wind;

    public float getTemp() { return temp; }
    public float getMin() { return min; }
    public float getMax() { return max; }
    public String getCode() { return code; }
    public AstronomyBean getAstronomy() { return astronomy; }
    public Atmosphere getAtmosphere() { return atmosphere; }
    public Wind getWind() { return wind; }

    /**
     * Static nested, so it can be built without an outer WeatherCurrentBean.
     */
    public static class Atmosphere {
        private float humidity;

        public float getHumidity() { return humidity; }
    }

    public static class Wind {
        private float speed;
        private float direction;

        public float getSpeed() { return speed; }
        public float getDirection() { return direction; }
    }
}
