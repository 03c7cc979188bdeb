/*
 * Backs a ViewPager2 with one page per city in its own copy of the list. setCityList replaces the
 * whole list and calls notifyDataSetChanged, so every page is rebound. Each created page gets the
 * host fragment as its callback, so the host must implement the sdk BaseSplashAct or
 * createFragment throws ClassCastException.
 */
package app.weather.module.core.base.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import app.weather.sdk.content.core.host.BaseSplashAct;
import app.weather.sdk.content.core.ui.fragment.PageLoadTask;

/** One weather page (PageLoadTask) per saved city; the host fragment is the pages' host. */
public class WeatherPagerAdapter extends FragmentStateAdapter {
    private final Fragment host;
    private final List<WeatherCityInfo> cities = new ArrayList<>();

    public WeatherPagerAdapter(@NonNull Fragment host) {
        super(host);
        this.host = host;
    }

    public void setCityList(List<WeatherCityInfo> cityList) {
        cities.clear();
        // A null list empties the pager.
        if (cityList != null) {
            cities.addAll(cityList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PageLoadTask page = new PageLoadTask();
        page.setSplashAct((BaseSplashAct) host);
        return page;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
