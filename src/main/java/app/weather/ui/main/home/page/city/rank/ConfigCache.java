/*
 * Adapter for the city ranking list. Position 0 gets its own view type, built as an R2 holder from
 * the "_st" item layout; every other position uses the regular item layout with a CachePaths
 * holder. setData replaces the whole list and triggers a full rebind, and binding dispatches on
 * the holder's class.
 */
package app.weather.ui.main.home.page.city.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import kotlin.collections.CollectionsKt;

public final class ConfigCache extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;

    public final ArrayList<WeatherCityInfo> cities = new ArrayList<>();


    @Override
    public int getItemCount(){
        return cities.size();
    }
    
    @Override
    public int getItemViewType(int position){
        // The type depends only on position, so the first row always uses the R2 layout and all
        // others use CachePaths.
        return position == 0 ? TYPE_1 : TYPE_2;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // getOrNull returns null for an out-of-range position, and the bind is then skipped.
        WeatherCityInfo info = CollectionsKt.getOrNull(cities, pos);
        if (info == null) {
            return;
        }

        // The R2 row gets no index, because it shows no rank number; CachePaths receives the
        // zero-based position to derive one.
        if (holder instanceof R2) {
            ((R2)holder).bind(info);
        } else {
            if (holder instanceof CachePaths) {
                ((CachePaths)holder).bind(info, pos);
                return;
            }
        
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == TYPE_1) {
            // Inflating against the parent with attachToRoot false keeps the layout's size
            // attributes and leaves attaching to RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_rank_item_st, parent, false);
            
            return new R2(v);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_rank_item, parent, false);
            return new CachePaths(view);
        }
    }

    /**
     * The list must be non-null, since ArrayList.addAll throws on null. Old entries are cleared
     * first, so nothing is merged.
     */
    public final void setData(List<? extends WeatherCityInfo> d) {
        cities.clear();
        cities.addAll(d);
        notifyDataSetChanged();
    }

}
