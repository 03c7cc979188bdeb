/*
 * Renders a weather forecast card: the constructor wires up the views, a horizontal list of daily
 * forecasts and a rotating line of text, and the owner then calls reset or bind to install a new
 * adapter. A Handler message with code 1001 drives the text rotation. initScroll and each
 * nextScrollWord post the next message 8000 ms ahead, so one pending message keeps a repeating
 * chain alive. Attaching the card to a window clears pending messages and restarts the chain, and
 * detaching clears them, which stops rotation. The adapter copies the forecast list and hands each
 * item to a view holder that formats its date, icon, day/night title and temperature range.
 */
package app.weather.forecast.module.module.ui.forecast.holder.holder;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

import app.weather.forecast.module.module.manager.WeatherCardController;
import app.weather.forecast.module.module.manager.util.ScreenUtils;
import app.weather.holder.ActionKeys;

/**
 * 天气预报卡片：横向的每日预报列表与定时切换的滚动文字
 */
public class ConfigCache extends ActionKeys {
	public View container;
	public RecyclerView recyclerView;
	public ForecastAdapter adapter;
	public Button rankButton;
	public Button solarTermsButton;

	public TextSwitcher scrollSwitcher;
	/**
	 * Loaded once from a string array resource in initScroll; wordIndex points at the word
	 * currently shown.
	 */
	public String[] scrollWords;
	public int wordIndex = 0;

	public ConfigCache(@NonNull View itemView) {
		super(itemView);
		container = itemView.findViewById(R.id.cl_card_container);
		recyclerView = itemView.findViewById(R.id.rv_fifth_days_weather_card_list);

		rankButton = itemView.findViewById(R.id.leblanc_weather_btn_rank);
		solarTermsButton = itemView.findViewById(R.id.leblanc_weather_btn_solar_terms);

		scrollSwitcher = itemView.findViewById(R.id.tv_scroll_words);
		// initScroll already posts the first tick here, so the attach listener below removes it
		// before posting again, keeping a single chain running.
		initScroll(itemView.getContext());
		itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				// Removing first matters because this can fire again after a detach and reattach;
				// without it, each reattach would add a parallel chain and the words would change
				// more often.
				handler.removeMessages(1001);
				scheduleScroll();
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				handler.removeMessages(1001);
			}
		});
		// Clicks go to whatever holder WeatherCardController currently exposes; when it has none,
		// the click does nothing.
		rankButton.setOnClickListener(view -> {
			if (WeatherCardController.INSTANCE.getHolder() != null) {
				WeatherCardController.INSTANCE.getHolder().onRankClick();
			}
		});

		solarTermsButton.setOnClickListener(view -> {
			if (WeatherCardController.INSTANCE.getHolder() != null) {
				WeatherCardController.INSTANCE.getHolder().onSolarTermsClick();
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				// Only the left side gets spacing, so every item, the first included, sits 14 dp
				// from the item before it or from the list's edge.
				outRect.left = dp2px(view.getContext(), 14);
			}
		});
		// 禁用列表的嵌套滚动
		recyclerView.setNestedScrollingEnabled(false);

	}
	public static int dp2px(Context context, float dpValue) {
		return toPx(context, dpValue);
	}
	/**
	 * Adding 0.5 before the cast rounds to the nearest pixel: 14 dp at density 2.75 gives 38.5 +
	 * 0.5 = 39 px.
	 */
	public static int toPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any other message code is ignored.
			if(msg.what == 1001){
				nextScrollWord();
			}
		}
	};
	/**
	 * Advances one word and wraps around: with 3 words, index 2 becomes 3 and is reset to 0. It
	 * then posts the next tick itself, which keeps rotation going, while the early return for
	 * missing or empty words ends the chain.
	 */
	public final void nextScrollWord() {
		if (scrollSwitcher == null || scrollWords == null || scrollWords.length == 0) {
			return;
		}
		wordIndex++;
		if (wordIndex >= scrollWords.length) {
			wordIndex = 0;
		}
		scrollSwitcher.setText(scrollWords[wordIndex]);
		scheduleScroll();
	}
	public final void initScroll(Context context) {
		scrollWords = context.getResources().getStringArray(R.array.leblanc_weather_scroll_words);
		scrollSwitcher.setFactory(() -> createScrollView(context));
		scrollSwitcher.setInAnimation(context, R.anim.in_top);
		scrollSwitcher.setOutAnimation(context, R.anim.out_bottom);
		// Shows the first word at once instead of waiting 8000 ms for the first tick.
		scrollSwitcher.setText(scrollWords[wordIndex]);
		scheduleScroll();
	}

	public final void scheduleScroll() {
		handler.sendEmptyMessageDelayed(1001,8000);
	}
	private View createScrollView(Context context) {
		return createScrollTextView(context);
	}

	public final View createScrollTextView(Context context) {
		// The TextSwitcher asks the factory for each of its two child views, so every call must
		// inflate a new TextView for the switcher to alternate between.
		android.widget.TextView textView = (android.widget.TextView) LayoutInflater.from(context).inflate(R.layout.leblanc_weather_scroll_text, null, false);
		return textView;
	}

	@Override
	public void reset() {
		if (adapter != null) {
			adapter = null;
		}
		adapter = new ForecastAdapter();
		recyclerView.setAdapter(adapter);
		adapter.setData(null, "-1", "");
	}

	@Override
	public void bind(WeatherBean weatherBean, String rankId, String rankTitle) {
		// Returns early on missing data, leaving the previously shown adapter in place; otherwise
		// a new adapter replaces the old one.
		if (weatherBean == null || weatherBean.getForecast() == null) return;

		if (adapter != null) {
			adapter = null;
		}
		adapter = new ForecastAdapter();
		recyclerView.setAdapter(adapter);
		adapter.setData(weatherBean.getForecast(), rankId, rankTitle);
	}


	/**
	 * Keeps its own copy of the forecast list; rankId and rankTitle pass unchanged to each view
	 * holder.
	 */
	public static class ForecastAdapter extends RecyclerView.Adapter {
		public List<ForecastBean> forecasts = new ArrayList<>();
		public String rankId = "-1";
		public String rankTitle;

		@Override
		public int getItemCount() {
			return forecasts.size();
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			if (forecasts != null && forecasts.size() >= position) {
				ForecastBean forecast = forecasts.get(position);
				((ForecastViewHolder) holder).bind(forecast, rankId, rankTitle, position);
			}
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// Screen width minus 70 dp, divided by 3 with integer division, so three items share
			// the remaining width.
			int itemWidth = (ScreenUtils.getScreenSize(parent.getContext())[0] - ScreenUtils.dp2px(parent.getContext(),70)) / 3;
			View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_fifth_days_weather_card_item_layout2, null);

			rootView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ForecastViewHolder(rootView, itemWidth);
		}

		/**
		 * A null list only clears the items and leaves rankId and rankTitle as they were; a
		 * non-null list replaces the items and both rank fields. Either way the whole list is
		 * redrawn.
		 */
		public void setData(List<ForecastBean> dataList, String rankId, String rankTitle) {
			if (dataList != null) {
				forecasts.clear();
				forecasts.addAll(dataList);
				this.rankId = rankId;
				this.rankTitle = rankTitle;
			} else {
				forecasts.clear();
			}
			notifyDataSetChanged();
		}
	}

	public static class ForecastViewHolder extends RecyclerView.ViewHolder {
		public TextView dateView;
		public ImageView iconView;
		public TextView titleView;
		public TextView temperatureView;

		public ForecastViewHolder(@NonNull View itemView, int width) {
			super(itemView);
			dateView = itemView.findViewById(R.id.tv_date);
			iconView = itemView.findViewById(R.id.iv_weather_icon);
			titleView = itemView.findViewById(R.id.tv_weather_title);
			temperatureView = itemView.findViewById(R.id.tv_temperature);
		}

		/**
		 * Any title containing the smog string is cut down to just that string, so two smog
		 * variants compare equal. If the day and night titles still differ, they are joined with a
		 * separator string from resources; otherwise only the day title is shown.
		 */
		public void bind(@NonNull ForecastBean forecast, String rankId, String rankTitle, int index) {
			dateView.setText(WeatherUtil.getDateTransfer(forecast.getDate()));
			iconView.setImageResource(WeatherUtil.getWeatherIcon(forecast.getCode()));
			String weatherTitle = WeatherUtils.changeCode(forecast.getDay_code());
			String nightWeatherTitle = WeatherUtils.changeCode(forecast.getNight_code());

			String smog = itemView.getContext().getString(R.string.leblanc_weather_smog);
			if (weatherTitle.contains(smog)) {
				weatherTitle = smog;
			}
			if (nightWeatherTitle.contains(smog)) {
				nightWeatherTitle = smog;
			}
			if (!TextUtils.equals(weatherTitle, nightWeatherTitle))
				weatherTitle += itemView.getContext().getResources().getString(R.string.leblanc_weather_today_tomorrow_weather_title) + nightWeatherTitle;
			titleView.setText(weatherTitle);

			// The casts drop any fractional part, so a max of 23.7 shows as 23 and the text reads
			// like "12°/23°C".
			int minTemperature = (int) forecast.getMin();
			int maxTemperature = (int) forecast.getMax();
			temperatureView.setText(minTemperature + "°/" + maxTemperature + "°C");
		}
	}

}
