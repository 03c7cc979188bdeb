/*
 * Shows hourly weather as a list of small rows, each with an hour label, a weather icon and a
 * whole-number temperature. The caller hands a list to setItems, which stores it and redraws every
 * row. The item count and each bind read that same list, so a null list shows nothing. Each row's
 * holder finds its three views once when it is created and fills them in bind from one
 * Hour24WthBean.
 */
package app.weather.forecast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

public final class ActionKeys extends RecyclerView.Adapter<ActionKeys.Companion> {
    /**
     * Read by getItemCount and onBindViewHolder. Setting it directly instead of through setItems
     * leaves the rows out of step until something calls a notify method.
     */
    public List<? extends Hour24WthBean> attrFlagsA;

    @Override
    public int getItemCount() {
        List<? extends Hour24WthBean> list = this.attrFlagsA;
        return list == null ? 0 : list.size();
    }

    @Override
    public Companion onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leblanc_weather_item_weather_forecast, parent, false);
        return new Companion(view);
    }

    public final void setItems(List<? extends Hour24WthBean> list) {
        this.attrFlagsA = list;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Companion holder, int position) {
        List<? extends Hour24WthBean> list = this.attrFlagsA;
        // A null list or a null entry skips binding, so that row keeps whatever its views last
        // showed.
        Hour24WthBean bean = list == null ? null : list.get(position);
        if (bean == null) {
            return;
        }
        holder.bind(bean);
    }

    public static final class Companion extends RecyclerView.ViewHolder {
        public final TextView dayTitle;
        public final ImageView icon;
        public final TextView temperature;

        public Companion(View view) {
            super(view);
            // Views are looked up once here, so bind only has to set their contents.
            View findViewById = view.findViewById(R.id.tv_days_title);
            this.dayTitle = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_today_temperature);
            this.temperature = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.iv_weather_icon);
            this.icon = (ImageView) findViewById3;
        }

        public final void bind(Hour24WthBean bean) {
            TextView textView = this.dayTitle;
            // The first item stands for the current hour
            if (getAdapterPosition() == 0) {
                textView.setText("现在");
            } else {
                // Other rows show the bean's hour with a fixed ":00" minute, e.g. hour 14 gives
                // "14:00".
                textView.setText(bean.getHour() + ":00");
            }
            this.icon.setImageResource(WeatherUtil.getWeatherIconToHour(bean.getCode()));
            // The cast drops the fraction rather than rounding, so 21.8 shows as "21" and -3.6 as
            // "-3".
            this.temperature.setText(String.valueOf((int) bean.getTemp()));
        }
    }
}
