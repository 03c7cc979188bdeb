/*
 * Holds one city item's view and looks up its title text and clickable root once at creation, so
 * binding does not search the view tree again.
 */
package app.ui.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.brilaria.leblanc.weather.R;

import kotlin.jvm.internal.Intrinsics;

public final class CityViewHolder extends RecyclerView.ViewHolder {

	public final TextView titleView;
	public final View rootView;

	public CityViewHolder(View v) {
		super(v);
		Intrinsics.checkNotNullParameter(v, "v");
		// Either lookup yields null if the layout lacks that id, which the adapter checks before
		// use.
		titleView = v.findViewById(R.id.tv_search_city_recommend_item_title);
		rootView = v.findViewById(R.id.cl_root_view);
	}

	public final View getRootView() {
		return rootView;
	}

	public final TextView getTitleView() {
		return titleView;
	}
}
