/*
 * Keeps one screen's list of weather cities and reports changes to a single CachePaths listener.
 * loadCities reads stored cities on a background Bolts task and adds a location city with id "0"
 * when none are stored. It then picks the selected index from the "key_select_city" preference
 * and, on the main thread, replaces cityList and notifies the listener. setSelectedIndex saves the
 * selection and reports whether location permission or GPS is missing. applyWeather and
 * applyDefaultWeather keep weatherBackground so the listener can be told whether the background
 * actually changed. Events are dropped while no listener is set, so setListener should come before
 * initCities or loadCities.
 */
package app.weather.city.manager;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import org2.common.framework.base.base.util.system.LocationUtils;
import org2.common.framework.base.base.util.system.PermissionChecker2;

import app.device.AppInfo;
import app.common.manager.BroadcastHelper;
import app.weather.module.core.core.manager.location.BaseSplashAct;
import bolts.Continuation;
import bolts.Task;

/**
 * @描述：天气城市管理类
 */
public class WeatherCityManager {
    /**
     * Both permissions must be granted for hasLocationPermission to return true on API 23 and
     * above.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    public static boolean locationReady = false;
    /**
     * -1 means no background has been reported yet; applyWeather and applyDefaultWeather compare
     * against it to choose between onBackground and onBackgroundChanged.
     */
    public int weatherBackground = -1;
    public Context context;
    /**
     * Its contents are replaced in place by loadCities, so the list handed to the listener stays
     * the same instance; index 0 holds the location city when one was synthesized.
     */
    public List<WeatherCityInfo> cityList;
    public CachePaths listener;
    /**
     * Set without bounds checking by setSelectedIndex; updateWeather and refreshCities check it
     * against the list size before use.
     */
    public int selectedIndex = 0;
    /**
     * Lets Bolts continuations deliver results on the main thread when they find themselves on
     * another thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public WeatherCityManager(Context context) {
        // The field is still null here, so the branch always runs; keeping the application context
        // stops the manager from holding a shorter-lived context.
        if (this.context == null) {
            this.context = context instanceof Application ? context : context.getApplicationContext();
        }
        cityList = new ArrayList<>();
    }

    public void release() {
    }

    public List<WeatherCityInfo> getCityList() {
        return cityList;
    }

    /**
     * An unset ("-1") or location ("0") selection maps to the first entry, which throws if no
     * cities are loaded yet. Any other id is searched linearly, and null is returned when no city
     * matches.
     */
    public WeatherCityInfo getSelectedCity() {
        String selectId = BroadcastHelper.getString(context, "sharepre_weather", "key_select_city", "-1");
        if ("-1".equals(selectId) || "0".equals(selectId)) {
            return cityList.get(0);
        } else {
            WeatherCityInfo cityInfo = null;
            for (WeatherCityInfo ci : cityList) {
                if (selectId.equals(ci.getCityInfo().getId())) {
                    cityInfo = ci;
                    break;
                }
            }
            if (cityInfo == null) return null;
            return cityInfo;
        }
    }

    public WeatherCityManager setListener(CachePaths listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With loadLocation true, a synthesized location city is also written to CityStore; otherwise
     * it lives only in memory until refreshCities saves it.
     */
    public WeatherCityManager loadCities(boolean loadLocation) {
        Task.callInBackground(new Callable<LoadResult>() {
            @Override
            public LoadResult call() {
                List<WeatherCityInfo> list = CityStore.getCities(AppInfo.getContext());
                // A null store result is treated like an empty one, so the listener always gets at
                // least one city.
                if (list == null) list = new ArrayList<>();
                LoadResult loadResult = new LoadResult();
                if (list.size() <= 0) {
                    City city = new City();
                    city.setId("0");
                    fillCity(city);
                    if (loadLocation)
                        CityStore.save(city);
                    list.add(new WeatherCityInfo(city, 0L));
                }
                // Example with stored ids "0","101","205": a preference of "205" gives index 2,
                // while "999" finds nothing, falls back to 0 and rewrites the preference to "0" so
                // later reads agree.
                String defaultId = BroadcastHelper.getString(context, "sharepre_weather", "key_select_city", "-1");
                int idx = 0;
                if (!"-1".equals(defaultId)) {
                    idx = -1;
                    for (int i = 0; i < list.size(); i++) {
                        String cid = list.get(i).getCityInfo().getId();
                        if (defaultId.equals(cid)) {
                            idx = i;
                            break;
                        }
                    }
                    if (idx == -1) {
                        idx = 0;
                        BroadcastHelper.putDefaultString(context, "sharepre_weather", "key_select_city", "0");
                    }
                } else {
                    // Only the location city is refilled from the current location; a stored named
                    // city at index 0 is left unchanged.
                    City city = list.get(0).getCityInfo();
                    if ("0".equals(city.getId()))
                        fillCity(city);
                }
                loadResult.index = idx;
                loadResult.cities = list;
                return loadResult;
            }
        }).continueWith(new Continuation<LoadResult, LoadResult>() {
            @Override
            public LoadResult then(Task<LoadResult> t) {
                final LoadResult loadResult = t.getResult();
                // The continuation is scheduled on the UI executor, so the direct branch is the
                // usual one; the post covers running elsewhere. cityList is only ever rewritten on
                // the main thread.
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cityList.clear();
                            cityList.addAll(loadResult.cities);
                            dispatchCityList(loadResult.index, cityList);
                        }
                    });
                } else {
                    cityList.clear();
                    cityList.addAll(loadResult.cities);
                    dispatchCityList(loadResult.index, cityList);
                }
                return loadResult;
            }
        }, Task.UI_THREAD_EXECUTOR);
        return this;
    }

    /**
     * Only states 1 and 2 reach the listener (onLoading and onLoaded); state 0 from
     * setSelectedIndex produces no call.
     */
    public final void dispatchState(int state) {
        if (state == 1) {
            if (listener != null) {
                listener.onLoading();
            }
        }
        if (state == 2) {
            if (listener != null) {
                listener.onLoaded();
            }
        }
    }

    /**
     * The list passed on is cityList itself, so listeners see later in-place updates.
     */
    public final void dispatchCityList(int selectIdx, List<WeatherCityInfo> citys) {
        if (listener != null) {
            listener.onCitiesUpdated(selectIdx, citys);
        }
    }

    public WeatherCityManager initCities() {
        // The flag is cleared before loading, so only the very first call ever goes through
        // loadDefaultCity.
        boolean isFirstOpen = BroadcastHelper.getBoolean(context, "sharepre_weather", "key_weather_first_open", true);
        if (isFirstOpen) {
            BroadcastHelper.putBoolean(context, "sharepre_weather", "key_weather_first_open", false);
            loadDefaultCity();
        } else {
            loadCities(false);
        }
        return this;
    }

    /**
     * Results are forwarded only when cityId matches the currently selected city, so weather
     * fetched for other cities is dropped; cityId must be non-null.
     */
    public void updateWeather(String cityId, WeatherResultBean result) {
        if (cityList != null && cityList.size() > selectedIndex) {
            City city = cityList.get(selectedIndex).getCityInfo();
            if (city == null) return;
            if (cityId.equals(city.getId())) {
                if (listener != null) {
                    listener.onWeatherUpdated(result);
                }
            }
        }
    }

    /**
     * Fills coordinates and a display name from the last location held by BaseSplashAct, without
     * persisting anything.
     */
    public final void fillCity(City city) {
        BaseSplashAct.LocationInfo location = BaseSplashAct.getInstance().getLocation();
        if (location != null) {
            city.setLng(String.valueOf(location.lng));
            city.setLat(String.valueOf(location.lat));
            city.setName(location.name);
            try {
                // A non-numeric country code is caught and printed here instead of aborting the
                // name building below.
                if (!TextUtils.isEmpty(location.countryCode)) {
                    city.setCode_coun(Long.valueOf(location.countryCode));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The name joins the most specific area (city, else district, else province) with
            // street or road. For example, city "Lyon" and street "Rue X" give "Lyon Rue X", while
            // "Lyon" alone gives "Lyon " with a trailing space. If all these are empty,
            // location.name stays.
            String p = !TextUtils.isEmpty(location.city) ? location.city
                    : !TextUtils.isEmpty(location.district) ? location.district
                    : !TextUtils.isEmpty(location.province) ? location.province : "";
            String p2 = !TextUtils.isEmpty(location.street) ? location.street
                    : !TextUtils.isEmpty(location.road) ? location.road : "";
            if (!TextUtils.isEmpty(p) || !TextUtils.isEmpty(p2)) {
                city.setName(p + " " + p2);
            }
            if (!TextUtils.isEmpty(location.countryCode))
                city.setCode_coun(Long.valueOf(location.countryCode));
        } else {
            // Without a location the localized location-title placeholder is used as the name.
            city.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
        }
    }

    /**
     * If the listener is null, nothing happens. A missing result, weather or current block falls
     * back to the default background.
     */
    public void applyWeather(WeatherResultBean result) {
        if (listener == null) {
            return;
        }
        if (result == null) {
            applyDefaultWeather();
            return;
        }
        WeatherBean weather = result.getWeather();
        if (weather == null) {
            applyDefaultWeather();
            return;
        }
        WeatherCurrentBean currentBean = weather.getCurrent();
        if (currentBean == null) {
            applyDefaultWeather();
            return;
        }
        // The first real result is compared against the default. For example, with default D and
        // computed B, B equal to D gives onBackground(D); otherwise onBackgroundChanged(D, B) is
        // sent and B is stored.
        if (weatherBackground == -1) {
            weatherBackground = WeatherUtil.getDefaultWeatherBackground();
        }
        // Missing astronomy data passes empty sunrise and sunset strings rather than null.
        int bgId = WeatherUtil.convertWeatherBackground(
                currentBean.getAstronomy() == null ? "" : currentBean.getAstronomy().getSunrise(),
                currentBean.getAstronomy() == null ? "" : currentBean.getAstronomy().getSunset(),
                currentBean.getCode());
        if (bgId == weatherBackground) {
            listener.onBackground(weatherBackground);
        } else {
            listener.onBackgroundChanged(weatherBackground, bgId);
            weatherBackground = bgId;
        }
        // The color is reported on every call, whether or not the background image changed.
        listener.onBackgroundColor(WeatherUtil.convertWeatherBackgroundColor(
                currentBean.getAstronomy() == null ? "" : currentBean.getAstronomy().getSunrise(),
                currentBean.getAstronomy() == null ? "" : currentBean.getAstronomy().getSunset(),
                currentBean.getCode()));
    }

    /**
     * Expects a non-null listener, which applyWeather checks before calling. After an earlier
     * report it sends a change to the default even if equal; on first use it sends color then
     * background.
     */
    public final void applyDefaultWeather() {
        if (weatherBackground != -1) {
            listener.onBackgroundChanged(weatherBackground, WeatherUtil.getDefaultWeatherBackground());
        } else {
            listener.onBackgroundColor(WeatherUtil.getDefaultWeatherBackgroundColor());
            listener.onBackground(WeatherUtil.getDefaultWeatherBackground());
        }
        weatherBackground = WeatherUtil.getDefaultWeatherBackground();
    }

    public final void loadDefaultCity() {
        // The location city "0" is added here, so selecting it later asks for what it lacks.
        BroadcastHelper.putBoolean(context, "sharepre_weather", "key_has_add_location_city", true);
        // With permission, stored cities are loaded (saving a synthesized location city) and a
        // fresh location is requested. Without permission, an in-memory list with only the
        // location city is delivered synchronously, followed by onCitiesChanged.
        if (hasLocationPermission(context)) {
            this.loadCities(true);
            BaseSplashAct.getInstance().loadLocation();
        } else {
            cityList = new ArrayList<>();
            City city = new City();
            city.setId("0");
            // This placeholder is overwritten by fillCity whenever a location is known.
            city.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
            fillCity(city);
            WeatherCityInfo cityInfo = new WeatherCityInfo(city, 0L);
            this.cityList.add(cityInfo);
            this.dispatchCityList(0, this.cityList);
            if (this.listener != null) {
                this.listener.onCitiesChanged();
            }
        }
    }

    /**
     * Refreshes and saves the location city from the current location. When the list is empty, the
     * new city is only saved and not added to cityList.
     */
    public WeatherCityManager refreshCities() {
        City city;
        if (this.cityList != null && this.cityList.size() > 0) {
            city = this.cityList.get(0).getCityInfo();
            if ("0".equals(city.getId())) {
                fillCity(city);
                CityStore.save(city);
            }
        } else {
            city = new City();
            city.setId("0");
            city.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
            fillCity(city);
            CityStore.save(city);
        }
        // A reload happens only when the selected entry is the location city, which needs a
        // non-empty list.
        if (cityList.size() > selectedIndex && "0".equals(cityList.get(selectedIndex).getCityInfo().getId())) {
            loadCities(false);
        }
        return this;
    }

    /**
     * Carries the loaded list and chosen index from the background task to the main-thread
     * continuation.
     */
    public static class LoadResult {
        public int index;
        public List<WeatherCityInfo> cities;
    }

    /**
     * Below API 23 permissions are granted at install time, so the check is skipped and true is
     * returned.
     */
    public final boolean hasLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionChecker2.hasPermissions(context, LOCATION_PERMISSIONS)) {
            return false;
        }
        return true;
    }

    /**
     * The index is stored at once, and the city is read on the calling thread so the background
     * task never touches cityList. The task saves the city id and returns 1 when location
     * permission is missing, 2 when GPS is off, and 0 otherwise. These checks apply only when the
     * location city was added and the selection is that city or out of range; an out-of-range
     * index saves nothing.
     */
    public WeatherCityManager setSelectedIndex(final int index) {
        this.selectedIndex = index;
        final boolean inRange = cityList != null && cityList.size() > index;
        final City selectedCity = inRange ? cityList.get(index).getCityInfo() : null;
        Task.callInBackground(new Callable<Integer>() {
            @Override
            public Integer call() {
                int state = 0;
                if (inRange) {
                    City city = selectedCity;
                    String cityId = city.getId();
                    String cityName = city.getName();
                    if (!TextUtils.isEmpty(cityName)) {
                        String defaultCityName = context.getResources().getString(R.string.leblanc_weather_city_manager_location_title);
                        if (TextUtils.equals(cityName, defaultCityName)) {
                        }
                    }
                    BroadcastHelper.putString(context, "sharepre_weather", "key_select_city", cityId);
                    if ("0".equals(cityId)) {
                        boolean addCity = BroadcastHelper.getBoolean(context, "sharepre_weather", "key_has_add_location_city", false);
                        if (addCity && !hasLocationPermission(context)) {
                            state = 1;
                        } else if (addCity && !LocationUtils.isGpsEnabled(context)) {
                            state = 2;
                        }
                    }
                } else {
                    boolean addCity = BroadcastHelper.getBoolean(context, "sharepre_weather", "key_has_add_location_city", false);
                    if (addCity && !hasLocationPermission(context)) {
                        state = 1;
                    } else if (addCity && !LocationUtils.isGpsEnabled(context)) {
                        state = 2;
                    }
                }
                return state;
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) {
                final int result = task.getResult();
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dispatchState(result);
                        }
                    });
                } else {
                    dispatchState(result);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
        return this;
    }

    /**
     * Load and selection results arrive on the main thread; the other callbacks run on the thread
     * that called the manager.
     */
    public interface CachePaths {
        void onLoading();

        void onLoaded();

        void onCitiesChanged();

        /**
         * position indexes into cities, which is the manager's own cityList.
         */
        void onCitiesUpdated(int position, List<WeatherCityInfo> cities);

        void onWeatherUpdated(WeatherResultBean result);

        void onBackground(int bgId);

        void onBackgroundColor(int color);

        /**
         * oldId is the previously reported background and newId the one now in effect.
         */
        void onBackgroundChanged(int oldId, int newId);
    }
}
