package app.weather.sdk.content.core.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

import app.weather.module.core.core.manager.location.BaseSplashAct;
import app.weather.sdk.core.impl.data.CityManager;

/**
 * Fetches one city's weather from the weather server, by city id or by point, off the main
 * thread; caches the answer per city id and calls back on the main thread. The server's base URL
 * is the setting {@link #baseUrl} (system property "leblanc.weather.baseUrl" by default).
 */
public final class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();

    public static String baseUrl = System.getProperty("leblanc.weather.baseUrl", "");

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    /**
     * A catalogue city is asked for by id; the location city ("0") by its point, or by the device
     * location when it has none.
     */
    public void loadByCity(City city, IDataSource.InnerGetWeatherCallback callback) {
        if (!"0".equals(city.getId())) {
            fetch(city.getId(), "city=" + city.getId(), callback);
            return;
        }
        if (!TextUtils.isEmpty(city.getLng()) && !TextUtils.isEmpty(city.getLat())) {
            fetch("0", point(Double.parseDouble(city.getLng()), Double.parseDouble(city.getLat())), callback);
            return;
        }
        BaseSplashAct.LocationInfo location = BaseSplashAct.getInstance().getLocation();
        if (location == null) {
            main.post(() -> callback.onFailure(new ServerException(-1, "no location")));
            return;
        }
        fetch("0", point(location.lng, location.lat), callback);
    }

    /** Fetches the location city's weather by point; forceUpdate, adCode and name are not sent. */
    public void execute(double lng, double lat, IDataSource.InnerGetWeatherCallback callback,
                        boolean forceUpdate, long adCode, String name) {
        fetch("0", point(lng, lat), callback);
    }

    /** Cancels the fetches in flight; their callbacks get a failure. */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }

    private static String point(double lng, double lat) {
        return String.format(Locale.US, "lng=%.4f&lat=%.4f", lng, lat);
    }

    private void fetch(String cityId, String query, IDataSource.InnerGetWeatherCallback callback) {
        executor.execute(() -> {
            WeatherResultBean result = null;
            ServerException error = null;
            HttpUrl url = HttpUrl.parse(baseUrl + "/weather?" + query);
            if (url == null) {
                error = new ServerException(-1, "no weather server");
            } else {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        result = gson.fromJson(response.body().string(), WeatherResultBean.class);
                    } else {
                        error = new ServerException(response.code(), response.message());
                    }
                } catch (Exception e) {
                    error = new ServerException(-1, e.getMessage());
                }
            }
            if (result != null) {
                CityManager.getRepository().putCacheWeather(cityId, result);
                WeatherResultBean answer = result;
                main.post(() -> callback.onSuccess(answer, cityId, 0));
            } else {
                ServerException failure = error != null ? error : new ServerException(-1, "empty answer");
                main.post(() -> callback.onFailure(failure));
            }
        });
    }
}
