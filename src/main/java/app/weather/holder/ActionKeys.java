/*
 * Abstract RecyclerView view holder for weather cards. Subclasses clear their views in reset and
 * fill them in bind from a WeatherBean plus a city id and name.
 */
package app.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

public abstract class ActionKeys extends RecyclerView.ViewHolder {

    public ActionKeys(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void reset();

    public abstract void bind(WeatherBean weatherBean, String cityId, String cityName);


}
