package app.weather.module.core.base.content.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

import app.weather.sdk.content.core.ui.fragment.PageLoadTask;

/**
 * The error view over the weather tab's pages: shown on a failed load, hidden by a result or a
 * change of city; a tap on it reloads the current page.
 */
public class WeatherContentHelper {
    private Fragment host;
    private final View errorView;
    private int page;

    public WeatherContentHelper(Fragment host, ViewGroup root) {
        this.host = host;
        errorView = root.findViewById(R.id.tv_weather_content_error);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(v -> refresh());
    }

    public void onPageSelected(int position) {
        page = position;
    }

    public void release() {
        errorView.setOnClickListener(null);
        host = null;
    }

    public void onCityChanged(WeatherCityInfo cityInfo) {
        errorView.setVisibility(View.GONE);
    }

    public void onCityListChanged(int index, List<WeatherCityInfo> cities) {
        page = index;
        errorView.setVisibility(View.GONE);
    }

    public void onWeatherLoaded(WeatherResultBean result, int type) {
        errorView.setVisibility(result == null ? View.VISIBLE : View.GONE);
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    /** Reloads the page shown (ViewPager2 tags its pages "f" + position). */
    public void refresh() {
        if (host == null || !host.isAdded()) {
            return;
        }
        Fragment current = host.getChildFragmentManager().findFragmentByTag("f" + page);
        if (current instanceof PageLoadTask && current.getView() != null) {
            errorView.setVisibility(View.GONE);
            ((PageLoadTask) current).loadData();
        }
    }
}
