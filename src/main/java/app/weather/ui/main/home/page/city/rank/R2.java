/*
 * Holds and fills the first row of the city ranking list. bind shows the city name and the current
 * temperature as a whole number with a degree sign. It reads the temperature through the city →
 * weather result → weather → current chain and uses 0 when any link is null.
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

public final class R2 extends RecyclerView.ViewHolder {
    /**
     * Either view may be null if the layout lacks its id, so bind checks each before use.
     */
    public final TextView cityView;
    public final TextView tempView;
    
    public R2(View v) {
        super(v);
        
        tempView = v.findViewById(R.id.tv_temp);
        cityView = v.findViewById(R.id.tv_city);
    }
    
    public final void bind(WeatherCityInfo city) {
        WeatherBean weather;
        WeatherCurrentBean current;
        
        if (cityView != null) {
            City cityInfo = city.getCityInfo();
            String name;
            if (cityInfo == null || (name = cityInfo.getName()) == null) {
                // A missing city record or a null name both show "--".
                name = "--";
            }
            cityView.setText(name);
        }

        TextView textView = tempView;
        if (textView != null) {
            StringBuilder builder = new StringBuilder();
            WeatherResultBean v = city.getWeatherInfo();
            // The default is 0, not a placeholder, so missing weather data shows as "0°".
            int temp = 0;
            if (v != null) {
                weather = v.getWeather();
                if (weather != null) {
                    current = weather.getCurrent();
                    if (current != null) {
                        // The cast truncates toward zero: 23.9 shows as "23°" and -1.5 as "-1°".
                        temp = (int) current.getTemp();
                    }
                }
            }
            builder.append(temp);
            builder.append('\u00b0');
            textView.setText(builder.toString());
        }
    }
}
