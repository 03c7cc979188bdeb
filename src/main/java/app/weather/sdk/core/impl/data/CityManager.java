/*
 * A lazily created singleton that joins three sources: the city catalogue parsed once from a raw
 * JSON resource, the saved cities handled by CityStore, and weather fetches handled by TaskRunner.
 * TaskRunner writes each successful result back through putCacheWeather, so getCacheWeather
 * returns the last fetched weather for a city id. That cache is held in memory only.
 */
package app.weather.sdk.core.impl.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

import app.device.AppInfo;
import app.weather.city.manager.CityStore;
import app.weather.sdk.content.core.data.TaskRunner;

/**
 * The weather repository: the city catalogue (res/raw/leblanc_weather_cities.json), the saved
 * cities (through {@link CityStore}), and the fetch and cache of weather per city id.
 */
public final class CityManager {
    /**
     * Volatile so that the double-checked locking in getRepository never hands another thread a
     * partly built instance.
     */
    private static volatile CityManager repository;

    private List<City> catalogue;
    private final Map<String, WeatherResultBean> cache = new ConcurrentHashMap<>();

    public static CityManager getRepository() {
        if (repository == null) {
            synchronized (CityManager.class) {
                if (repository == null) {
                    repository = new CityManager();
                }
            }
        }
        return repository;
    }

    /** Sets the repository up at start: its city catalogue is read once, here. */
    public static void init(android.content.Context context, String key) {
        // context and key are not used; the call only forces the catalogue to load.
        getRepository().getCities();
    }

    /** The cities offered for adding. */
    public synchronized List<City> getCities() {
        if (catalogue == null) {
            try (Reader reader = new InputStreamReader(
                    AppInfo.getContext().getResources().openRawResource(R.raw.leblanc_weather_cities), StandardCharsets.UTF_8)) {
                // Any read or parse error stores an empty list, so the resource is not read again.
                catalogue = new Gson().fromJson(reader, new TypeToken<List<City>>() { }.getType());
            } catch (Exception e) {
                catalogue = new ArrayList<>();
            }
        }
        // Returns a copy, so callers can change the list without touching the stored catalogue.
        return new ArrayList<>(catalogue);
    }

    public void addCity(City city) {
        CityStore.save(city);
    }

    public void fetchWeather(City city, IDataSource.InnerGetWeatherCallback callback) {
        TaskRunner.getInstance().loadByCity(city, callback);
    }

    public WeatherResultBean getCacheWeather(String cityId) {
        // A null id returns null directly, because ConcurrentHashMap.get throws on a null key.
        return cityId == null ? null : cache.get(cityId);
    }

    public void putCacheWeather(String cityId, WeatherResultBean result) {
        cache.put(cityId, result);
    }
}
