/*
 * Fills a strip of daily forecast cells, each showing a weekday label, a date and an air-quality
 * title over a matching background. setData copies the caller's list into the adapter's own list
 * and asks for a full rebind. onCreateViewHolder sizes each cell from the parent's measured width.
 * onBindViewHolder fills the cell and highlights it when its weekday label equals the localized
 * "today" string.
 */
package app.weather.forecast2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

public class ForecastAdapter extends RecyclerView.Adapter {

    /**
     * Public and reassignable, so callers may replace it, even with null.
     */
    public List<ForecastBean> attrFlagsA = new ArrayList<>();

    public ForecastAdapter(BaseSplashAct baseactivity) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the list is never read.
        return attrFlagsA == null ? 0 : attrFlagsA.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ForecastViewHolder bottomViewHolder = (ForecastViewHolder) holder;
        final ForecastBean dailyBean = attrFlagsA.get(position);
        // The weekday label comes from both the day and the date; the same string is compared
        // against "today" below.
        String week = WeatherUtil.getWeekTransfer(holder.itemView.getContext(), dailyBean.getDay(), dailyBean.getDate());
        ForecastViewHolder.getWeekView(bottomViewHolder).setText(week);
        ForecastViewHolder.getDateView(bottomViewHolder).setText(WeatherUtil.getDateTransfer(dailyBean.getDate()));
        // The same aqi index picks both the background resource and the title, so the badge colour
        // and text always agree.
        ForecastViewHolder.getTypeView(bottomViewHolder).setBackgroundResource(WeatherUtil.getAqiBackground(bottomViewHolder.itemView.getContext(), dailyBean.getAqi_index()));
        ForecastViewHolder.getTypeView(bottomViewHolder).setText(WeatherUtil.getAqiTitle(bottomViewHolder.itemView.getContext(), dailyBean.getAqi_index()));
        // Holders are recycled, so both branches must run on every bind; unselect has to reset
        // each property that select changes, or a reused cell would keep the highlight.
        if (TextUtils.equals(week, holder.itemView.getResources().getString(R.string.leblanc_weather_week_today))) {
            bottomViewHolder.select();
        } else {
            bottomViewHolder.unselect();
        }
        bottomViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout's own root size attributes are
        // dropped; the explicit params set below are what size the cell.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_weather_aqi_bottom_bar_layout, null);
        // Six cells share the parent's width; each cell is 75dp high.
        int cellWidth = parent.getMeasuredWidth() / 6;
        // Integer division drops the remainder: a 1080 px parent gives 180 px cells, and a 1000 px
        // parent gives 166 px cells.
        view.setLayoutParams(new ViewGroup.LayoutParams(cellWidth, app.ui.style.DimenUtils.dpToPx(parent.getContext(), 75f)));
        return new ForecastViewHolder(view);
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the elements are copied, so
     * later edits to the caller's list show only after another setData call.
     */
    public void setData(List<ForecastBean> daily) {
        if (daily != null) {
            attrFlagsA.clear();
            attrFlagsA.addAll(daily);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the cell's four child views once, when the holder is built, so that binds don't
     * search the view tree again.
     */
    public static class ForecastViewHolder extends RecyclerView.ViewHolder {

        public TextView weekView;
        public TextView dateView;
        public TextView typeView;
        public View rootView;

        public ForecastViewHolder(@NonNull View itemView) {
            super(itemView);
            weekView = itemView.findViewById(R.id.tv_item_weather_aqi_bottom_bar_week);
            dateView = itemView.findViewById(R.id.tv_item_weather_aqi_bottom_bar_date);
            typeView = itemView.findViewById(R.id.tv_item_weather_aqi_bottom_bar_type);
            rootView = itemView.findViewById(R.id.cl_item_weather_aqi_detail_bottom_bar_root_view);
        }

        public static TextView getWeekView(ForecastViewHolder holder) {
            return holder.weekView;
        }

        public static TextView getDateView(ForecastViewHolder holder) {
            return holder.dateView;
        }

        public static TextView getTypeView(ForecastViewHolder holder) {
            return holder.typeView;
        }

        /**
         * Highlighted style: full opacity, 14 sp text and the selected background drawable.
         */
        public void select() {
            weekView.setAlpha(1.0f);
            dateView.setAlpha(1.0f);
            weekView.setTextSize(14);
            dateView.setTextSize(14);
            rootView.setBackgroundResource(R.drawable.leblanc_weather_bg_weather_fifth_detail_date_selected);
        }

        /**
         * Dimmed style: half opacity, 12 sp text and a translucent colour background.
         */
        public void unselect() {
            weekView.setAlpha(0.5f);
            dateView.setAlpha(0.5f);
            weekView.setTextSize(12);
            dateView.setTextSize(12);
            rootView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.leblanc_weather_translucent));
        }

    }
}
