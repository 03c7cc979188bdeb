/*
 * Shows cities as selectable items in a RecyclerView and keeps the chosen ones in selectedCities,
 * up to ten. Binding paints each item by whether it is selected and attaches a click handler that
 * toggles the selection and repaints only the clicked view. setCities replaces the list and
 * redraws it but keeps existing selections, which are matched by City equality.
 */
package app.ui.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CitySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final ArrayList<City> cities = new ArrayList<>();
	public final ArrayList<City> selectedCities = new ArrayList<>();

	@Override
	public int getItemCount() {
		return cities.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// getOrNull returns null for an out-of-range position, so a stale bind does nothing.
		City bean = CollectionsKt.getOrNull(cities, position);
		if (bean == null) {
			return;
		}
		// The first drawable marks a selected city and the second an unselected one, matching the
		// drawables that toggleCitySelection sets.
		int res = selectedCities.contains(bean) ? R.drawable.leblanc_weather_bg_r22_6cd8ad : R.drawable.leblanc_weather_bg_r22_009c5d;
		CityViewHolder cityViewHolder = null;
		if (holder instanceof CityViewHolder) {
			cityViewHolder = (CityViewHolder) holder;
		}
		if (cityViewHolder != null) {
			View rootView = cityViewHolder.getRootView();
			if (rootView != null) {
				rootView.setBackgroundResource(res);
				rootView.setOnClickListener((v) -> toggleCitySelection(this, bean, v));
			}
			TextView titleView = cityViewHolder.getTitleView();
			if (titleView != null) {
				titleView.setTextColor(
						ContextCompat.getColor(cityViewHolder.itemView.getContext(), R.color.leblanc_weather_white)
				);
				titleView.setText(bean.getName());
			}
		}
	}

	/**
	 * Takes the adapter as a parameter because it backs the item click lambda. Example: with ten
	 * cities selected, clicking an unselected one shows the limit toast and changes nothing, while
	 * clicking a selected one removes it and leaves nine.
	 */
	public static final void toggleCitySelection(CitySearchAdapter adapter, City bean, View view) {
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(bean, "$bean");

		// 已达上限时仍允许取消已选城市
		if (adapter.getSelectedCities().size() == 10 && !adapter.getSelectedCities().contains(bean)) {
			Toast toast = Toast.makeText(view.getContext() , "城市选择以达到上限！", Toast.LENGTH_SHORT);
			ShadowToast.show(toast);
			return;
		} else {
			boolean contains = adapter.getSelectedCities().contains(bean);
			ArrayList<City> selectedCities = adapter.getSelectedCities();
			int res;
			if (contains) {
				selectedCities.remove(bean);
				res = R.drawable.leblanc_weather_bg_r22_009c5d;
			} else {
				selectedCities.add(bean);
				res = R.drawable.leblanc_weather_bg_r22_6cd8ad;
			}

			// Only the clicked view is repainted; no notify call is made.
			view.setBackgroundResource(res);
			return;
		}
	}

	@Override
	public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.leblanc_weather_item_search_recommend_layout,
				parent,
				false
		);

		Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
		return new CityViewHolder(view);
	}

	public final ArrayList<City> getSelectedCities() {
		return selectedCities;
	}

	/**
	 * Copies the new items into the adapter's own list, so later changes to the argument do not
	 * affect the display.
	 */
	public final void setCities(List<? extends City> newCities) {
		Intrinsics.checkNotNullParameter(newCities, "d");
		this.cities.clear();
		this.cities.addAll(newCities);
		this.notifyDataSetChanged();
	}
}
