/*
 * Holds and fills one row of the city ranking list for every position except the first. bind shows
 * the city name, a min/max temperature range, a 1-based rank number and a weather description
 * mapped from the current condition code. For each value it walks the city → weather result →
 * weather → current chain again, and it falls back to a placeholder when any link is null.
 */
package app.weather.ui.main.home.page.city.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

public final class CachePaths extends RecyclerView.ViewHolder {
    /**
     * Each view comes from findViewById and may be null if the layout lacks the id, so bind checks
     * each one before setting text.
     */
    public final TextView cityView;
    public final TextView tempView;
    public final TextView indexView;
    public final TextView weatherView;
    
    public CachePaths(View v) {
        super(v);
        
        tempView = v.findViewById(R.id.tv_temp);
        cityView = v.findViewById(R.id.tv_city);
        indexView = v.findViewById(R.id.tv_index);
        weatherView = v.findViewById(R.id.tv_weather);
    }

    public final void bind(WeatherCityInfo city, int index) {
        WeatherBean weather;
        WeatherCurrentBean current;
        
        if (cityView != null) {
            City cityInfo = city.getCityInfo();
            String name;
            // A missing city record or a null name both show "--".
            if (cityInfo == null || (name = cityInfo.getName()) == null) {
                name = "--";
            }
            cityView.setText(name);
        }

        WeatherResultBean weatherResultBean = city.getWeatherInfo();
        // Typed as Object so that it can hold either the "-" placeholder or the truncated int; the
        // string concatenation below formats both.
        Object minStr = "-";
        if (weatherResultBean != null){
            weather = weatherResultBean.getWeather();
            if (weather != null) {
                current = weather.getCurrent();
                if (current != null) {
                    // The cast truncates toward zero: 12.7 shows as 12 and -3.6 as -3.
                    minStr = (int) current.getMin();
                }
            }
        }
        
        weatherResultBean = city.getWeatherInfo();
        Object maxStr = "-";
        if (weatherResultBean != null){
            weather = weatherResultBean.getWeather();
            if (weather != null) {
                current = weather.getCurrent();
                if (current != null) {
                    // The value passes through Float and is then truncated like the minimum. For
                    // example, min 12.7 and max 20.2 show as "12°/20°", and a missing chain shows
                    // as "-°/-°".
                    maxStr = (int) Float.valueOf(current.getMax()).floatValue();
                }
            }
        }
        
        if (tempView != null) {
            tempView.setText(minStr + "°/" + maxStr + "°");
        }
        if (indexView != null) {
            // The position is zero-based, so position 0 shows "1" and position 4 shows "5".
            indexView.setText(String.valueOf(index + 1));
        }

        // Stays null when any link in the chain is missing, and is passed to changeCode as it is.
        String code = null;
        weatherResultBean = city.getWeatherInfo();
        if (weatherResultBean != null){
            weather = weatherResultBean.getWeather();
            if (weather != null) {
                current = weather.getCurrent();
                if (current != null) {
                    code = current.getCode();
                }
            }
        }

        if (weatherView != null) {
            weatherView.setText(WeatherUtils.changeCode(code));
        }
    }
}
