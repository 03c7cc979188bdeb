/*
 * Shows a city's name and the names of the alerts in the weather that the city repository holds
 * for that city. start() passes the city id and name as extras, and onCreate reads them back, so
 * the activity should be opened through start().
 */
package org.brilaria.leblanc.weather.core.ui.warn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.weather.sdk.core.impl.data.CityManager;

/** Lists the weather alerts of a city's last weather. */
public class WeatherWarnActivity extends AppCompatActivity {
    public static void start(Context context, String cityId, String cityName) {
        Intent intent = new Intent(context, WeatherWarnActivity.class);
        intent.putExtra("city_id", cityId);
        intent.putExtra("city_name", cityName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leblanc_weather_activity_warn);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_city)).setText(getIntent().getStringExtra("city_name"));
        // Each alert name is followed by a newline, and the final trim drops the last one.
        StringBuilder text = new StringBuilder();
        // When the repository has no weather for this id, or that weather has no alert list, the
        // alert text stays empty.
        WeatherResultBean weather = CityManager.getRepository().getCacheWeather(getIntent().getStringExtra("city_id"));
        if (weather != null && weather.getWeather() != null && weather.getWeather().getWarn() != null) {
            for (AlertBean alert : weather.getWeather().getWarn()) {
                // Alerts whose code is null or shorter than four characters are skipped. The first
                // two digits pick the type: for example, "0902" gives 9 - 1 = 8.
                if (alert.getCode() != null && alert.getCode().length() >= 4) {
                    text.append(WeatherUtil.getWeatherWarn(this, Integer.parseInt(alert.getCode().substring(0, 2)) - 1)).append('\n');
                }
            }
        }
        ((TextView) findViewById(R.id.tv_warn_content)).setText(text.toString().trim());
    }
}
