/*
 * Reads and writes the saved-city list as one JSON array string under a single preferences key.
 * Every call rereads the whole list, and save rewrites it in full. getCities wraps each saved City
 * in a WeatherCityInfo with 0L. Both public methods are synchronized on the class, so a save's
 * read-modify-write cannot interleave with another call.
 */
package app.weather.city.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import app.device.AppInfo;

/** The saved cities, in order of adding, kept as JSON in the "sharepre_weather" preferences. */
public final class CityStore {
    private static final String FILE = "sharepre_weather";
    private static final String KEY = "key_city_list";

    private static List<City> read(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // A missing key reads as "[]", an empty list; Gson can still return null, for example for
        // a stored literal null, hence the fallback to a new list.
        List<City> cities = new Gson().fromJson(prefs.getString(KEY, "[]"), new TypeToken<List<City>>() { }.getType());
        return cities == null ? new ArrayList<>() : cities;
    }

    public static synchronized List<WeatherCityInfo> getCities(Context context) {
        List<WeatherCityInfo> list = new ArrayList<>();
        for (City city : read(context)) {
            list.add(new WeatherCityInfo(city, 0L));
        }
        return list;
    }

    /** Adds the city, or replaces the saved one with the same id. */
    public static synchronized void save(City city) {
        Context context = AppInfo.getContext();
        List<City> cities = read(context);
        boolean replaced = false;
        for (int i = 0; i < cities.size(); i++) {
            // Every entry with a matching non-null id is replaced, not just the first. A city
            // whose id is null never matches, so it is always appended.
            if (cities.get(i).getId() != null && cities.get(i).getId().equals(city.getId())) {
                cities.set(i, city);
                replaced = true;
            }
        }
        if (!replaced) {
            cities.add(city);
        }
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY, new Gson().toJson(cities)).apply();
    }
}
