/*
 * Lets the user pick cities from the repository's list and add them. onCreate attaches a
 * CitySearchAdapter and fills it through loadCities. The add button stores each selected city and
 * starts a weather request for it whose answer is discarded. It then closes this screen and opens
 * RankActivity. With nothing selected, the button only shows a toast.
 */
package org.brilaria.leblanc.weather.core.ui.dialog;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.Collection;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.city.rank.RankActivity;

import app.device.AppInfo;
import app.weather.sdk.core.impl.ActionKeys;
import app.weather.sdk.core.impl.data.CityManager;
import app.ui.city.CitySearchAdapter;
import app.ui.style.DimenUtils;

public final class CityAddDialog extends ActionKeys {

    public CitySearchAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leblanc_weather_city_add_dialog);

        RecyclerView list = findViewById(R.id.rv_list);
        if (list != null) {
            CitySearchAdapter cityAdapter = adapter;
            if (cityAdapter == null) {
                cityAdapter = new CitySearchAdapter();
                adapter = cityAdapter;
            }
            list.setAdapter(cityAdapter);

            list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                           RecyclerView.State state) {
                    // Every row, the first included, gets 10dp below it and no other spacing.
                    outRect.bottom = DimenUtils.dpToPx(list.getContext(), 10);
                }
            });
        }

        TextView add = findViewById(R.id.tv_add);
        if (add != null) {
            add.setOnClickListener(v -> addSelectedCities());
        }

        loadCities();
    }

    /**
     * A failure to read the repository is logged and leaves the adapter's current list unchanged;
     * the user sees no error.
     */
    public final void loadCities() {
        List<City> cities = null;
        try {
            cities = CityManager.getRepository().getCities();
        } catch (Exception e) {
            Log.e("CityAddDialog", "Failed to load cities", e);
        }
        if (cities != null && adapter != null) {
            adapter.setCities(cities);
        }
    }

    /**
     * Selected cities are read from the adapter, so a missing adapter at the time of the tap
     * counts as an empty selection.
     */
    public final void addSelectedCities() {
        Collection<?> selected = adapter == null ? null : adapter.getSelectedCities();
        if (selected == null || selected.isEmpty()) {
            // The toast asks the user to choose a city, and the screen stays open.
            ShadowToast.show(Toast.makeText(AppInfo.getContext(), "请选择城市！", Toast.LENGTH_SHORT));
            return;
        }

        // After every selected city has been handed to the repository, this screen closes and
        // RankActivity starts, so the ranking loads right after the additions.
        if (adapter != null) {
            // The selection is read from the adapter again so the loop can work with City values,
            // not the Collection<?> checked above.
            for (City city : adapter.getSelectedCities()) {
                // Each city is stored before its weather request starts.
                CityManager.getRepository().addCity(city);

                //并且获取网络数据
                CityManager.getRepository().fetchWeather(city, new IDataSource.InnerGetWeatherCallback() {
                    // Both callbacks are empty, so the outcome of these requests never affects
                    // this screen; RankActivity runs its own load when it opens.
                    @Override
                    public void onSuccess(WeatherResultBean result, String city, int cityId) {
                    }

                    @Override
                    public void onFailure(ServerException e) {
                    }
                });
            }
        }

        //关闭当前界面
        onBackPressed();

        //进入排名界面
        startActivity(new Intent(this, RankActivity.class));
    }
}
