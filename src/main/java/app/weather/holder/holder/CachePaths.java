/*
 * Binds the 24-hour forecast card, which shows sunrise and sunset times, an hourly description
 * line and a scrolling hour chart. The constructor looks up the views and links the horizontal
 * scroll view to the chart. It also registers a listener through which the chart reports vertical
 * offsets, so the labels in the left panel move to match the chart. bind reads the current
 * astronomy data and the hourly list from the WeatherBean and hands the list to the chart through
 * setHourData. reset only restores the dash placeholders for the two times.
 */
package app.weather.holder.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AstronomyBean;
import org.brilaria.leblanc.weather.core.bean.weather.ExtraBean;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.view.hour.IndexHorizontalScrollView;
import org.brilaria.leblanc.weather.core.view.hour.WeatherHourView;

import app.weather.util.EventTracker;
import app.weather.holder.ActionKeys;

public class CachePaths extends ActionKeys {

    public TextView sunriseText;
    public TextView sunsetText;
    public IndexHorizontalScrollView indexScroll;
    public WeatherHourView hourView;
    public TextView warningText;

    /**
     * Whole card view; bind gives it a click listener that only records a tracking event.
     */
    public View cardContainer;

    public CachePaths(@NonNull View itemView) {
        super(itemView);

        cardContainer = itemView.findViewById(R.id.cl_card_container);

        this.sunriseText = itemView.findViewById(R.id.sunriseTimeText);
        this.sunsetText = itemView.findViewById(R.id.sunsetTimeText);

        this.warningText = itemView.findViewById(R.id.weatherWarningText);

        // Dashes show until bind supplies real times; reset writes the same text back.
        sunriseText.setText("--/--");
        sunsetText.setText("--/--");

        indexScroll = itemView.findViewById(R.id.indexHorizontalScrollView);

        hourView = itemView.findViewById(R.id.weather);

        // Linked once here rather than in bind, so rebinding the holder never relinks the scroll
        // view and chart.
        indexScroll.setToday24HourView(hourView);

        // These labels are locals captured by the listener below, so only the chart callbacks ever
        // move or change them.
        TextView tv_max_timp = itemView.findViewById(R.id.tv_hour_max_timp);

        TextView tv_min_timp = itemView.findViewById(R.id.tv_hour_min_timp);

        TextView tv_over = itemView.findViewById(R.id.tv_hour_air);

        TextView tv_wind = itemView.findViewById(R.id.tv_hour_wind);

        TextView hourText = itemView.findViewById(R.id.hourText);

        FrameLayout leftPanel = itemView.findViewById(R.id.leftPanel);


        // keeps the side labels aligned with the coordinates drawn by the hour chart
        hourView.setCoordinateListener(new WeatherHourView.CoordinateListener() {

            // Each callback copies the label's current params into a FrameLayout.LayoutParams,
            // then sets topMargin to the reported offset and gravity to right. The parameter named
            // x is used as a vertical offset. Because the copy is built from a
            // ViewGroup.LayoutParams, only width and height carry over.
            @Override
            public void showMax(String text, int x) {

                // Reporting a maximum also reveals the whole left panel; showMin does not, so the
                // panel stays hidden until the chart reports a maximum.
                leftPanel.setVisibility(View.VISIBLE);

                tv_max_timp.setText(text);

                ViewGroup.LayoutParams layoutParams1 = tv_max_timp.getLayoutParams();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutParams1);
                layoutParams.topMargin = x;
                layoutParams.gravity = Gravity.RIGHT;

                tv_max_timp.setLayoutParams(layoutParams);
            }

            @Override
            public void showMin(String text, int x) {
                tv_min_timp.setText(text);


                ViewGroup.LayoutParams layoutParams1 = tv_min_timp.getLayoutParams();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutParams1);
                layoutParams.topMargin = x;
                layoutParams.gravity = Gravity.RIGHT;

                tv_min_timp.setLayoutParams(layoutParams);
            }

            @Override
            public void showAir(int x) {

                // The air label becomes visible only once the chart reports where it belongs.
                tv_over.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams1 = tv_over.getLayoutParams();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutParams1);
                layoutParams.topMargin = x;
                layoutParams.gravity = Gravity.RIGHT;

                tv_over.setLayoutParams(layoutParams);
            }

            @Override
            public void moveWeather(int x) {

                ViewGroup.LayoutParams layoutParams1 = tv_wind.getLayoutParams();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutParams1);
                layoutParams.topMargin = x;
                layoutParams.gravity = Gravity.RIGHT;

                tv_wind.setLayoutParams(layoutParams);

            }

            @Override
            public void moveHour(int x) {

                ViewGroup.LayoutParams layoutParams1 = hourText.getLayoutParams();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutParams1);
                layoutParams.topMargin = x;
                layoutParams.gravity = Gravity.RIGHT;

                hourText.setLayoutParams(layoutParams);
            }
        });


    }

    /**
     * Only the two times go back to dashes; the warning text, its visibility and the chart keep
     * whatever the last bind set.
     */
    @Override
    public void reset() {
        this.sunriseText.setText("--/--");
        this.sunsetText.setText("--/--");
    }


    /**
     * Hands the list and the sunrise and sunset strings straight to the chart; bind passes empty
     * strings when there is no astronomy data.
     */
    public final void setHourData(List<Hour24WthBean> mTodayWeathers, String sunrise, String sunset) {

        hourView.setData(mTodayWeathers, sunrise, sunset);

    }


    @Override
    public void bind(WeatherBean weatherBean, String cityId, String cityName) {

        // A null bean leaves every view as it was and records no page event.
        if (weatherBean == null) {
            return;
        }

        // Recorded on every bind that has data, so rebinding the same card records it again.
        EventTracker.trackPage("weather_24hour");

        WeatherCurrentBean current = weatherBean.getCurrent();

        // The times and the warning line are updated only when both current and its astronomy
        // exist. Otherwise they keep the text and visibility from an earlier bind.
        if (current != null) {
            if (current.getAstronomy() != null) {

                String sunrise = current.getAstronomy().getSunrise();

                String sunset = current.getAstronomy().getSunset();

                this.sunriseText.setText(sunrise);
                this.sunsetText.setText(sunset);

                ExtraBean extra = weatherBean.getExtra();

                // Any non-null extra shows the line, even when its hourly description is empty.
                if (extra != null) {
                    String hourly_desc = extra.getHourly_desc();
                    warningText.setText(hourly_desc);
                    warningText.setVisibility(View.VISIBLE);
                }else {
                    warningText.setVisibility(View.GONE);
                }
            }
        }

        List<Hour24WthBean> hour24_wth = weatherBean.getHour24_wth();

        // The chart is fed whenever an hourly list exists, even without current data; missing
        // astronomy becomes empty sunrise and sunset strings.
        if (hour24_wth != null) {
            AstronomyBean astronomy = current != null ? current.getAstronomy() : null;

            // A new listener replaces the old one on each bind.
            cardContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.trackButton("weather_24hour");
                }
            });

            setHourData(weatherBean.getHour24_wth(), astronomy != null ? astronomy.getSunrise() : "", astronomy != null ? astronomy.getSunset() : "");
        }

    }

}
