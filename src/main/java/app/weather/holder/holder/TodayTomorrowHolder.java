/*
 * Fills the today-and-tomorrow card. It has a header with the date, city, UV, humidity and wind,
 * then two columns with each day's AQI badge, condition title, temperature range, icon and high.
 * bind finds today by matching each forecast date's weekday label against the localized word for
 * today, and it treats the next list entry as tomorrow. The constructor looks up every view and
 * then calls showPlaceholder, which reset reuses to put dashes back. todayIndex keeps the position
 * found by the last bind.
 */
package app.weather.holder.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

import app.device.AppInfo;
import app.weather.util.DateTexts;
import app.weather.util.EventTracker;
import app.weather.holder.ActionKeys;

public class TodayTomorrowHolder extends ActionKeys {
    public TextView headDate;
    public TextView headLocation;
    public TextView rays;
    public TextView wind;
    public TextView humidity;

    public View cardContainer;

    /**
     * Position of today's entry in the forecast list from the last bind, or -1 when none was
     * found; bind sets it back to -1 before searching.
     */
    public int todayIndex = -1;

    public TextView todayAqi;
    public TextView tomorrowAqi;
    public TextView todayTitle;
    public TextView tomorrowTitle;
    public TextView todayMinMax;
    public TextView tomorrowMinMax;

    public View todayAction;
    public View tomorrowAction;

    public ImageView todayIcon;
    public ImageView tomorrowIcon;
    public TextView todayTemp;
    public TextView tomorrowTemp;

    public TodayTomorrowHolder(@NonNull View itemView) {
        super(itemView);
        headDate = itemView.findViewById(R.id.tv_weather_head_date);

        headLocation = itemView.findViewById(R.id.tv_weather_head_location);

        rays = itemView.findViewById(R.id.leblanc_weather_rays);

        wind = itemView.findViewById(R.id.leblanc_weather_wind);

        humidity = itemView.findViewById(R.id.leblanc_weather_humidity);

        cardContainer = itemView.findViewById(R.id.cl_card_container);

        todayAqi = itemView.findViewById(R.id.tv_today_and_tomorrow_today_weather_aqi);
        tomorrowAqi = itemView.findViewById(R.id.tv_today_and_tomorrow_tomorrow_weather_aqi);
        todayTitle = itemView.findViewById(R.id.tv_today_and_tomorrow_today_weather_title);
        tomorrowTitle = itemView.findViewById(R.id.tv_today_and_tomorrow_tomorrow_weather_title);
        todayMinMax = itemView.findViewById(R.id.tv_today_and_tomorrow_min_max_temperature);
        tomorrowMinMax = itemView.findViewById(R.id.tv_tomorrow_and_tomorrow_min_max_temperature);
        todayAction = itemView.findViewById(R.id.v_today_action_view);
        tomorrowAction = itemView.findViewById(R.id.v_tomorrow_action_view);

        todayIcon = itemView.findViewById(R.id.iv_today_weather_icon);
        tomorrowIcon = itemView.findViewById(R.id.iv_tomorrow_weather_icon);
        todayTemp = itemView.findViewById(R.id.tv_today_temperature);
        tomorrowTemp = itemView.findViewById(R.id.tv_tomorrow_temperature);

        // Must come after the lookups above, since it writes to four of those fields.
        showPlaceholder();
    }

    @Override
    public void reset() {
        showPlaceholder();
    }

    @Override
    public void bind(WeatherBean weatherBean, String cityId, String cityName) {

        // A null bean changes nothing, not even the header or todayIndex.
        if (weatherBean == null) {
            return;
        }


        headDate.setText(DateTexts.getHeadDate());

        headLocation.setText(cityName);

        Context context = itemView.getContext();

        // The UV text always comes from the first forecast entry, whatever its date.
        if (weatherBean.getForecast() != null && !weatherBean.getForecast().isEmpty()) {
            rays.setText(WeatherUtil.getWeatherAqiUltraviolet(context,weatherBean.getForecast().get(0).getLife_ultra()));
        }


        if (weatherBean.getCurrent() != null) {
            // Humidity is a fraction scaled to a percent and truncated: 0.657 becomes 65, shown as
            // "65%".
            int humidityPercent = (int) (weatherBean.getCurrent().getAtmosphere().getHumidity() * 100);

            humidity.setText(String.valueOf(humidityPercent+"%"));


            float windSpeed = weatherBean.getCurrent().getWind().getSpeed();


            // Direction text and speed text are joined with no separator between them.
            String windText = WeatherUtil.getWindDirect(itemView.getContext(), weatherBean.getCurrent().getWind().getDirection())
                    + WeatherUtil.getWindSpeed(itemView.getContext(), windSpeed, true);

            wind.setText(windText);
        }


        // Recorded before the forecast checks, so it fires even when neither day column gets
        // filled.
        EventTracker.trackPage("weather_today");

        List<ForecastBean> forecast = weatherBean.getForecast();

        // Without forecasts, the header is still set but both columns keep their placeholder or
        // earlier values.
        if (forecast == null || forecast.size() <= 0) {
            return;
        }

        ForecastBean todayForecast = null;
        todayIndex = -1;

        // find the forecast entry whose weekday label is "today"
        for (int i = 0; i < forecast.size(); i++) {

            ForecastBean forecast1 = forecast.get(i);

            // An empty prefix is passed with each date. The first entry whose label equals the
            // today string wins, so a later entry with the same weekday label is ignored.
            String s = WeatherUtil.getWeekTransfer(itemView.getContext(), "", forecast1.getDate());

            if (TextUtils.equals(s, itemView.getContext().getResources().getString(R.string.leblanc_weather_week_today))) {
                todayIndex = i;
                todayForecast = forecast1;
                break;
            }

        }

        // With no today entry, neither column is updated.
        if (todayIndex == -1) {
            return;
        }

        // Tomorrow is just the next entry, so today must not be the last one. With three entries
        // and today at index 2 this returns, and today's column is left unfilled as well.
        if (forecast.size() <= (todayIndex + 1)) {
            return;
        }

        ForecastBean forecast1 = forecast.get((todayIndex + 1));

        if (todayForecast != null) {

            int aqiIndex = todayForecast.getAqi_index();
            // The badge background is cast to GradientDrawable and recolored by AQI level, so the
            // layout must give the badge that kind of drawable.
            GradientDrawable background = (GradientDrawable) todayAqi.getBackground();

            background.setColor(WeatherUtil.getAqiColor(AppInfo.getContext(),aqiIndex));

            todayAqi.setText(WeatherUtil.getAqiTitle(AppInfo.getContext(),aqiIndex));

            // Day and night codes become text. Text containing the smog string is cut down to just
            // that string, so two halves that both involve smog compare equal.
            String changeCode = WeatherUtils.changeCode(todayForecast.getDay_code());

            String changeCode2 = WeatherUtils.changeCode(todayForecast.getNight_code());

            String string = itemView.getContext().getString(R.string.leblanc_weather_smog);

            if (changeCode.contains(string)) {
                changeCode = string;
            }

            if (changeCode2.contains(string)) {
                changeCode2 = string;
            }

            String todayWeatherTitle;

            // Differing halves read as day text, separator resource, night text; equal halves are
            // shown once.
            if (!TextUtils.equals(changeCode, changeCode2)) {
                todayWeatherTitle = changeCode + itemView.getContext().getResources().getString(R.string.leblanc_weather_today_tomorrow_weather_title) + changeCode2;
            } else {
                todayWeatherTitle = changeCode;
            }

            todayTitle.setText(todayWeatherTitle);

            // Both bounds are truncated toward zero, not rounded: a min of 12.7 and a max of 21.3
            // give "12°~21°C", and -3.6 becomes -3.
            int minTemp = (int) todayForecast.getMin();

            int maxTemp = (int) todayForecast.getMax();

            todayMinMax.setText(minTemp + "°~" + maxTemp + "°C");

            // A fresh listener is set on each bind; tapping only records a click event.
            todayAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.trackClick("weather_today", "today", null, null, null);
                }
            });

            todayIcon.setImageResource(WeatherUtil.getWeatherIcon(todayForecast.getCode()));

            // The large temperature text is the day's high, truncated, so 21.9 is shown as
            // "21°".
            todayTemp.setText(String.valueOf((int)(todayForecast.getMax()) + "°"));

        }

        // Tomorrow's column repeats today's steps with the next entry. Only its range uses a
        // slash, so 8.9 and 15.2 show as "8°/15°C".
        if (forecast1 != null) {

            int aqiIndex = forecast1.getAqi_index();

            GradientDrawable background = (GradientDrawable) tomorrowAqi.getBackground();

            background.setColor(WeatherUtil.getAqiColor(AppInfo.getContext(),aqiIndex));

            tomorrowAqi.setText(WeatherUtil.getAqiTitle(AppInfo.getContext(),aqiIndex));

            String changeCode = WeatherUtils.changeCode(forecast1.getDay_code());

            String changeCode2 = WeatherUtils.changeCode(forecast1.getNight_code());

            String string = itemView.getContext().getString(R.string.leblanc_weather_smog);

            if (changeCode.contains(string)) {
                changeCode = string;
            }

            if (changeCode2.contains(string)) {
                changeCode2 = string;
            }

            String tomorrowWeatherTitle;

            if (!TextUtils.equals(changeCode, changeCode2)) {
                tomorrowWeatherTitle = changeCode + itemView.getContext().getResources().getString(R.string.leblanc_weather_today_tomorrow_weather_title) + changeCode2;
            } else {
                tomorrowWeatherTitle = changeCode;
            }

            tomorrowTitle.setText(tomorrowWeatherTitle);

            int minTemp = (int) forecast1.getMin();

            int maxTemp = (int) forecast1.getMax();

            tomorrowMinMax.setText(minTemp + "°/" + maxTemp + "°C");

            tomorrowAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.trackClick("weather_today", "tomorrow", null, null, null);
                }
            });


            tomorrowIcon.setImageResource(WeatherUtil.getWeatherIcon(forecast1.getCode()));

            // Tomorrow's large text is likewise its truncated high.
            tomorrowTemp.setText(String.valueOf((int)(forecast1.getMax()) + "°"));


        }

    }

    /**
     * Only the two titles and the two ranges go back to dashes. Icons, AQI badges, large
     * temperatures and header text keep whatever the last bind set.
     */
    public final void showPlaceholder() {
        todayTitle.setText("--");
        tomorrowTitle.setText("--");
        todayMinMax.setText("--/--");
        tomorrowMinMax.setText("--/--");
    }

}
