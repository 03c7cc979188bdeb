/*
 * Turns one weather result into a fixed column of three cards: today and tomorrow, the hourly card
 * and the coming-days card, chosen by the type codes 10, 11 and 12. bind stores the result with
 * its city code and name, passes the background listener a colour worked out from the current
 * sunrise, sunset and weather code, then redraws every card. Each card holder is cast to the
 * imported ActionKeys holder type and gets the whole weather object, or is reset when there is
 * none. The position listener is only stored here.
 */
package app.weather.forecast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.weather.holder.ActionKeys;
import app.weather.holder.holder.TodayTomorrowHolder;
import app.weather.holder.holder.CachePaths;
import app.weather.forecast.module.module.ui.forecast.holder.holder.ConfigCache;

public class BaseFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The order of these codes is the order of the cards on screen, and getItemViewType maps each
     * position to one of them.
     */
    public List<Integer> viewTypes;
    public WeatherResultBean weatherResult;
    public String cityCode;
    public String cityName;
    public BackgroundColorListener listener;

    public BaseFragment() {
        // Cards shown: today/tomorrow (10) and the multi-day forecast (12)
        viewTypes = new ArrayList<>();
        viewTypes.add(10);
        // Type 11 is the hourly card, as onCreateViewHolder shows.
        viewTypes.add(11);
        viewTypes.add(12);
    }
    @Override
    public int getItemCount() {
        return viewTypes != null ? viewTypes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end of the list, or a null list, gives type 0.
        return viewTypes != null && viewTypes.size() > position ? viewTypes.get(position) : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (weatherResult != null && weatherResult.getWeather() != null) {
            // Every holder must be an ActionKeys card holder. reset() is used when there is
            // no result or its weather is null.
            ActionKeys newHolder = (ActionKeys) holder;
            // Every card gets the whole weather object plus the city code and name, whatever its
            // type.
            newHolder.bind(weatherResult.getWeather(), cityCode, cityName);
        } else {
            ActionKeys newHolder = (ActionKeys) holder;
            newHolder.reset();

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types: 10 today/tomorrow, 11 the 24 hours, 12 the coming days.
        if (viewType == 10) {
            return new TodayTomorrowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_taday_and_tomorrow_card_layout, parent, false));
        } else if (viewType == 11) {
            return new CachePaths(LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_hour_weather_card_layout, parent, false));
        } else if (viewType == 12) {
            return new ConfigCache(LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_fifth_days_card_layout, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public List<Integer> getViewTypes() {
        return viewTypes;
    }

    public void setClickListener(View.OnClickListener onClickListener) {

    }

    public void bind(WeatherResultBean body, String cityCode, String cityName) {

        if (body != null) {
            this.weatherResult = body;
        } else {
            weatherResult = null;
            // A missing result marks the city code as "-1". Because the parameter itself is
            // overwritten, the caller's value is dropped.
            cityCode = "-1";
        }
        this.cityCode = cityCode;
        this.cityName = cityName;
        // The colour callback only fires when there is weather, so a null result or null weather
        // leaves the previous background in place.
        if (body != null && body.getWeather() != null) {
            // A missing astronomy block passes empty sunrise and sunset strings. getCurrent() is
            // dereferenced here with no null check.
            int bgColor = WeatherUtil.convertWeatherBackgroundColor(body.getWeather().getCurrent().getAstronomy() == null ? "" : body.getWeather().getCurrent().getAstronomy().getSunrise(),
                    body.getWeather().getCurrent().getAstronomy() == null ? "" : body.getWeather().getCurrent().getAstronomy().getSunset(),
                    body.getWeather().getCurrent().getCode());
            if (listener != null) listener.onBackgroundColorChanged(bgColor);
        }
        // Rebinds all three cards, so each one either shows the new data or resets.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setBackgroundListener(BackgroundColorListener listener) {
        this.listener = listener;
    }

    public OnItemClickListener onItemClickListener;

    /** Asks the host to show the page at the position. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the background colour computed in bind, once for each bind that carries weather.
     */
    public interface BackgroundColorListener {
        void onBackgroundColorChanged(int newColor);
    }


}
