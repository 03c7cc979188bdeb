/*
 * Shows the user's saved cities ranked by cached maximum temperature and fetches weather for the
 * rest. onCreate wires the list and its adapter, then calls loadData. loadData builds the order on
 * a background thread and passes it to the adapter on the UI thread. Cities without cached weather
 * stay in the shared cities field and are requested during the first load. The success and failure
 * counters, updated by the IDataSource callbacks, trigger one more loadData once every request has
 * answered, so the list is rebuilt from the cache.
 */
package org.brilaria.leblanc.weather.core.ui.city.rank;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.device.AppInfo;
import app.weather.sdk.core.impl.ActionKeys;
import app.weather.sdk.core.impl.data.CityManager;
import app.weather.city.manager.CityStore;
import app.weather.ui.main.home.page.city.rank.ConfigCache;
import app.ui.style.DimenUtils;

import bolts.Task;

public final class RankActivity extends ActionKeys implements IDataSource.InnerGetWeatherCallback {

    /**
     * Cities that had no cached weather in the latest load; every loadData rebuilds it, and its
     * size is the number of answers the callbacks wait for.
     */
    public final ArrayList<WeatherCityInfo> cities = new ArrayList<>();

    public ConfigCache adapter;

    /**
     * Counted over the activity's whole life and never reset, so once either counter is non-zero,
     * loadData no longer starts requests.
     */
    public int successCount;

    public int failureCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leblanc_weather_activity_city_rank);

        ImageView mBackView = findViewById(R.id.iv_back);
        if (mBackView != null) {
            mBackView.setOnClickListener(v -> onBackPressed());
        }

        RecyclerView mList = findViewById(R.id.rv_list);
        if (mList != null) {
            ConfigCache adapter = getAdapter();
            if (adapter == null) {
                adapter = new ConfigCache();
                setAdapter(adapter);
            }
            mList.setAdapter(adapter);
            // Adds 20dp above the first row only, 14dp below every row and 22dp on each side.
            mList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = DimenUtils.dpToPx(view.getContext(), 20);
                    }
                    outRect.bottom = DimenUtils.dpToPx(view.getContext(), 14);
                    outRect.right = DimenUtils.dpToPx(view.getContext(), 22);
                    outRect.left = DimenUtils.dpToPx(view.getContext(), 22);
                }
            });
        }

        loadData();
    }

    public final ConfigCache getAdapter() {
        return adapter;
    }

    public final void setAdapter(ConfigCache adapter) {
        this.adapter = adapter;
    }

    public final void loadData() {
        //有缓存天气的城市按最高温降序排在前面，其余城市排在后面并请求天气

        Task.callInBackground(() -> {
            // Cleared first because each load refills it, and the callbacks compare their totals
            // against its new size.
            cities.clear();
            ArrayList<WeatherCityInfo> ranks = new ArrayList<>();

            //遍历本地的城市
            List<WeatherCityInfo> localCities = CityStore.getCities(AppInfo.getContext());
            for (WeatherCityInfo city : localCities) {
                City info = city.getCityInfo();
                CharSequence name = info == null ? null : info.getName();
                // A city without a City object or with an empty name goes into neither the ranked
                // list nor the uncached list.
                if (name == null || name.length() == 0) {
                    continue;
                }

                // A city with cached weather is ranked; otherwise it goes to cities to be
                // requested.
                WeatherResultBean weather = CityManager.getRepository().getCacheWeather(info.getId());
                if (weather != null) {
                    city.setWeatherInfo(weather);
                    ranks.add(city);
                    continue;
                }

                cities.add(city);
            }

            // A list of fewer than two items is already in order.
            if (ranks.size() > 1) {
                CollectionsKt.sortWith(ranks, (o1, o2) -> {
                    // A city whose weather, weather body or current block is missing counts as a
                    // high of 0, so it sorts among cities near 0.
                    int t1 = 0;
                    WeatherResultBean w1 = o1.getWeatherInfo();
                    if (w1 != null) {
                        WeatherBean wb = w1.getWeather();
                        if (wb != null) {
                            WeatherCurrentBean wc = wb.getCurrent();
                            if (wc != null) {
                                t1 = (int) wc.getMax();
                            }
                        }
                    }

                    int t2 = 0;
                    WeatherResultBean w2 = o2.getWeatherInfo();
                    if (w2 != null) {
                        WeatherBean wb = w2.getWeather();
                        if (wb != null) {
                            WeatherCurrentBean wc = wb.getCurrent();
                            if (wc != null) {
                                t2 = (int) wc.getMax();
                            }
                        }
                    }

                    // The arguments are swapped to sort from highest to lowest: highs of 30 and 25
                    // give compareValues(25, 30) < 0, so the 30 city comes first. Equal highs keep
                    // store order, because the sort is stable.
                    return ComparisonsKt.compareValues(t2, t1);
                });
            }

            // Uncached cities follow the ranked ones, in the order the store returned them.
            ranks.addAll(cities);

            return ranks;
        }).continueWith(task -> {
            // Runs on the UI thread; a null or empty result leaves the adapter's previous data in
            // place.
            List<WeatherCityInfo> result = task.getResult();
            if (result != null && !result.isEmpty()) {
                ConfigCache adapter = getAdapter();
                if (adapter != null) {
                    adapter.setData(result);
                }
            }

            //如果已经有请求返回过，就直接返回
            if (failureCount != 0 || successCount != 0) {
                return Unit.INSTANCE;
            }


            // Each uncached city gets one request, which reports back to this activity's onSuccess
            // or onFailure.
            for (WeatherCityInfo city : cities) {
                //尝试获取网络天气信息
                CityManager.getRepository().fetchWeather(city.getCityInfo(), this);
            }
            return Unit.INSTANCE;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onFailure(ServerException e) {
        failureCount++;
        // The last answer may be a failure: reload then too, so the cities fetched show.
        if ((failureCount + successCount) == cities.size()) {
            loadData();
        }
    }

    /**
     * The returned data is not used here; the reload takes each city's weather from the repository
     * cache instead.
     */
    @Override
    public void onSuccess(WeatherResultBean data, String city, int cityId) {
        // A reload happens when this answer brings the total to the number of uncached cities.
        successCount++;

        //所有请求都返回后再刷新列表
        if ((failureCount + successCount) == cities.size()) {
            loadData();
        }
    }
}
