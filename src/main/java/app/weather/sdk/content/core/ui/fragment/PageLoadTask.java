/*
 * Shows one city's weather in a scrolling list page inside a host reached through splashAct, and
 * tracks how far the user has scrolled. onResume posts loadData 300 ms later. loadData either
 * loads the host's current city on a background thread or requests weather for the device location
 * through TaskRunner. Results return through onSuccess or onFailure, which update the host and
 * bind the adapter on the main thread. App bar offset changes drive header alpha, title visibility
 * and whether the list may scroll. onDestroyView releases view holders, detaches listeners and
 * removes the fragment from the host's child fragment manager.
 */
package app.weather.sdk.content.core.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.adapter.viewholder.impl.MyLinearLayoutManager;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.view.WeatherRecycleView;

import app.device.AppInfo;
import app.weather.sdk.content.core.common.CouponRef;
import app.ui.style.DimenUtils;
import app.weather.sdk.content.core.data.TaskRunner;
import app.weather.sdk.content.core.event.BroadcastHelper;
import app.weather.sdk.content.core.event.BroadcastListener;
import app.weather.sdk.content.core.host.BaseSplashAct;
import app.weather.sdk.content.core.ui.adapter.holder.ReportHolder;
import bolts.Task;

/**
 * Listens for broadcast events, app bar offsets and weather callbacks. splashAct must be set
 * through setSplashAct before selectPage, updateHeaderAlpha or updateSplashTint run, because those
 * dereference it without a null check.
 */
public class PageLoadTask extends app.ui.base.CouponRef implements BroadcastListener,
        AppBarLayout.OnOffsetChangedListener, IDataSource.InnerGetWeatherCallback {
    /**
     * A final Boolean.FALSE, so every Log call guarded by DEBUG or isDebug() is skipped.
     */
    public static final Boolean DEBUG = Boolean.FALSE;

    /**
     * Created in onCreateView only when absent, with 10 dp of spacing. onDestroyView removes and
     * nulls it, so a recreated view gets a new instance.
     */
    public StringDecoder decoration;
    /**
     * Set true by onSuccess and false by onFailure. onResume passes it to splashAct.setLoading.
     */
    public boolean dataLoaded = false;

    /**
     * Header opacity: 1 near the top, 0 when fully collapsed, and computed by updateHeaderAlpha in
     * between. It is passed along with every setLoading call.
     */
    public float alpha;
    public WeatherRecycleView recyclerView;
    public BaseSplashAct splashAct;
    public app.weather.forecast.BaseFragment adapter;
    /**
     * Reset to true on each onCreateView and otherwise only logged.
     */
    public boolean preloadNativeAd = true;
    public City city = null;
    /**
     * Set by loadData and handed to onWeatherLoaded, then cleared, so only the first success after
     * a load is flagged.
     */
    public boolean pendingRefresh;

    /**
     * When the last item is a view tagged "webtag" whose top has scrolled above the list, this
     * snaps to that item and locks scrolling. The adapter click listener in onCreateView unlocks
     * it again.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int i) {
            super.onScrollStateChanged(recyclerView, i);
            MyLinearLayoutManager linearLayoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager instanceof LinearLayoutManager) {
                int lastItem = 0;
                // With an empty adapter lastItem stays 0, and findViewByPosition then yields null,
                // so nothing happens.
                if (recyclerView.getAdapter().getItemCount() > 0) {
                    lastItem = recyclerView.getAdapter().getItemCount() - 1;
                }
                View view = linearLayoutManager.findViewByPosition(lastItem);

                // The view is null whenever the last item is not currently laid out.
                if (view != null && (view.getTop() < 0) && "webtag".equals(view.getTag())) {
                    getRecyclerView(PageLoadTask.this).scrollToPosition(lastItem);
                    linearLayoutManager.setScrollEnabled(false);
                }

            }
            // Past this point only the idle scroll state of a linear layout manager is handled.
            if (i != RecyclerView.SCROLL_STATE_IDLE || !(linearLayoutManager instanceof LinearLayoutManager)) {
                return;
            }
            final LinearLayoutManager layoutManager = (LinearLayoutManager) linearLayoutManager;
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        }
    };


    /**
     * Lets onScrolled run checkVisibleItems once. setCanScroll then sets it false, and after that
     * only idle states trigger checks.
     */
    public boolean canScrollLoad = true;
    /**
     * Latches once the last visible position reaches 5. It is reset only in onCreateView.
     */
    public boolean hasVisibleFive = false;
    /**
     * Latches once the last visible position reaches 4. It is reset only in onCreateView.
     */
    public boolean hasVisibleFour = false;
    /**
     * The first checkVisibleItems call only sets this flag and returns, so the first check never
     * counts.
     */
    public boolean skipFirstLayout = false;

    /**
     * Registers for broadcasts on every view creation and resets the visibility flags. Inflation
     * happens only while contentView is null, which onDestroyView guarantees for each new view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BroadcastHelper.getDefault().register(this);
        if (DEBUG) {
            Log.d("WeatherContentFragment", " onCreateView");
        }
        hasVisibleFour = false;
        hasVisibleFive = false;
        preloadNativeAd = true;
        skipFirstLayout = false;
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.leblanc_weather_fragment_weather_report_content, container, false);
            recyclerView = contentView.findViewById(R.id.weather_content_bottom_rv);
            // Captured by the adapter click listener below, which calls setScrollEnabled on this
            // same instance.
            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setScrollEnabled(true);
            if (decoration == null) {
                decoration = new StringDecoder(DimenUtils.dpToPx(AppInfo.getContext(), 10.0F));
            }
            recyclerView.addItemDecoration(decoration);
            // The adapter outlives the view, because onDestroyView only clears its click listener.
            // The same adapter and its bound data are reattached to a recreated view.
            if (adapter == null) {
                adapter = new app.weather.forecast.BaseFragment();
            }
            recyclerView.setAdapter(adapter);
            recyclerView.setOnClickListener(null);
            recyclerView.addOnScrollListener(scrollListener);
            // Adds the visibility-tracking listener only if the list is VISIBLE at this moment.
            addScrollListeners(recyclerView);
            // Undoes the lock set by scrollListener and smoothly returns the list to position 0.
            adapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutManager.setScrollEnabled(true);
                    getRecyclerView(PageLoadTask.this).smoothScrollToPosition(0);
                }
            });
            // Forwards the page index to the host, which needs splashAct to be non-null when an
            // item is clicked.
            adapter.setOnItemClickListener(this::selectPage);
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreateView.
        BroadcastHelper.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Releases ReportHolders before dropping the view, then detaches the decoration, the scroll
     * listener and the views. Finally it removes this fragment from the host's child fragment
     * manager and clears its host references.
     */
    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager temp = recyclerView.getLayoutManager();
            if (temp instanceof LinearLayoutManager) {
                int start = ((LinearLayoutManager) temp).findFirstVisibleItemPosition();
                int end = ((LinearLayoutManager) temp).findLastVisibleItemPosition();
                // findViewHolderForLayoutPosition returns null where no holder is attached, and
                // the instanceof check skips those.
                for (int i = start; i <= end; i++) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
                    if (holder instanceof ReportHolder) {
                        ((ReportHolder) holder).release();
                    }
                }
                // A cache size of 0 stops detached holders from being kept in the view cache
                // outside the pool.
                recyclerView.setItemViewCacheSize(0);
                RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();

                // getRecycledView takes one holder of the given view type out of the pool, so at
                // most one holder each of types 13 and 15 is released.
                RecyclerView.ViewHolder hour = pool.getRecycledView(13);
                if (hour instanceof ReportHolder) {
                    ((ReportHolder) hour).release();
                }
                hour = pool.getRecycledView(15);
                if (hour instanceof ReportHolder) {
                    ((ReportHolder) hour).release();
                }
            }
        }
        if (recyclerView != null) {
            if (decoration != null) {
                recyclerView.removeItemDecoration(decoration);
                decoration = null;
            }
            recyclerView.removeOnScrollListener(scrollListener);
            // Removes every child of the parent, not only the list.
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            recyclerView = null;
        }


        ((ViewGroup) contentView).removeAllViews();
        // Cleared so the next onCreateView inflates a fresh layout.
        contentView = null;
        // commitAllowingStateLoss lets the removal run after the host has saved its state.
        // splashAct is cast to Fragment (the pages' host fragment), so it must be one here.
        if (splashAct != null) {
            ((androidx.fragment.app.Fragment) splashAct).getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            splashAct = null;
        }
        // The old listener captures the destroyed view's layout manager, so it is removed.
        if (adapter != null) {
            adapter.setClickListener(null);
        }
        if (city != null) {
            city = null;
        }
        super.onDestroyView();
    }

    /**
     * Clears dataLoaded and then stops if the fragment is detached, its activity is finishing or
     * destroyed, or it is hidden. Otherwise it reports the error code to the host and stops the
     * loading state. Code 1012 ends there. Other codes bind a null bean with the city id and name,
     * then may send the one-shot failure report.
     */
    @Override
    public void onFailure(ServerException e) {
        dataLoaded = false;
        long stamp = System.currentTimeMillis();
        String msg = "";
        if (cityInfo != null && cityInfo.getCityInfo() != null) {
            msg = cityInfo.getCityInfo().getName();
        }
        // Short-circuiting means getActivity() is called only once isAdded() is true.
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed() || !isVisible()) {
            return;
        }
        if (splashAct != null) {
            splashAct.onError(e.getCode());
            splashAct.setLoading(false, alpha);
        }

        if (e.getCode() == 1012) {
            return;
        }
        if (adapter != null && cityInfo != null && cityInfo.getCityInfo() != null) {
            adapter.bind(null, cityInfo.getCityInfo().getId(), cityInfo.getCityInfo().getName());
        }


        // The flag is cleared before reporting, so later callbacks do not report again. Status "0"
        // marks failure, and the elapsed time is measured from WeatherMainActivity.launchTime.
        if (CouponRef.pendingFailureEnsure) {
            CouponRef.pendingFailureEnsure = false;
            if (WeatherMainActivity.launchTime > 0) {
                CouponRef.report(CouponRef.requestId + "", "0",
                        TextUtils.isEmpty(e.getMessage()) ? "server no error" : e.getMessage(),
                        System.currentTimeMillis() - WeatherMainActivity.launchTime);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (splashAct != null) {
            splashAct.setLoading(false, alpha);
        }
    }

    /**
     * Needs recyclerView to be non-null, so it relies on onCreateView having run. loadData runs
     * 300 ms after resume, on the main thread through the view's handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 300);
        if (DEBUG) {
            Log.d("WeatherContentFragment", " onResume isPreloadNativeAd= " + preloadNativeAd);
        }
        // Passes the current city to the two fragments registered under these event names.
        if (cityInfo != null) {
            BroadcastHelper.getDefault().post("WeatherAirFragment", cityInfo);
            BroadcastHelper.getDefault().post("WeatherFifthFragment", cityInfo);
        }
        if (splashAct != null) {
            splashAct.setLoading(dataLoaded, alpha);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Runs in this order: mark loaded, then stop the host refresh, or with no host zero a stored
     * counter. Next come the attachment check, the host notification carrying pendingRefresh, and
     * an early return when the result has no weather. Last, the main-thread adapter bind through
     * cacheWeather and the one-shot timing reports.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onSuccess(final WeatherResultBean bean, String s, int type) {
        dataLoaded = true;
        long stamp = System.currentTimeMillis();
        String msg = "";
        String code = null;
        if (cityInfo != null && cityInfo.getCityInfo() != null) {
            msg = cityInfo.getCityInfo().getName();
        }
        if (bean != null && bean.getWeather() != null && bean.getWeather().getCurrent() != null) {
            code = bean.getWeather().getCurrent().getCode();
        }

        if (splashAct != null) {
            splashAct.stopRefresh();
        } else {
            app.common.manager.BroadcastHelper.putInt(AppInfo.getContext(), "sharepre_weather", "key_red_packet_num", 0);
        }

        int levelSize = 0;
        if (cityInfo != null && bean != null && bean.getWeather() != null && bean.getWeather().getWarn() != null) {
            levelSize = bean.getWeather().getWarn().size();
        }

        // Same guard as onFailure. Before it, only the refresh and counter steps have run.
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed() || !isVisible()) {
            return;
        }

        if (splashAct != null) {
            // The host gets the city name, or an empty string when cityInfo is null. This happens
            // even when the bean or its weather is null.
            splashAct.onWeatherLoaded(bean, s, type, pendingRefresh, cityInfo == null ? "" : cityInfo.getCityInfo().getName());
            splashAct.setLoading(true, alpha);
            pendingRefresh = false;
        }

        if (bean == null || bean.getWeather() == null) {
            return;
        }
        final WeatherBean weatherBean = bean.getWeather();
        if (weatherBean == null && weatherBean.getCurrent() != null) {
            return;
        }

        if (weatherBean.getMinutely() != null && weatherBean.getMinutely().getProb() != null) {
            for (float prob : weatherBean.getMinutely().getProb()) {
            }
        }

        cacheWeather(bean, s);//用线程池来更新
        // The one-shot success report measures time from CouponRef.startTime.
        if (CouponRef.pendingSuccessEnsure) {
            CouponRef.pendingSuccessEnsure = false;
            if (CouponRef.startTime > 0) {
                CouponRef.report(CouponRef.requestId + "", System.currentTimeMillis() - CouponRef.startTime);
            }
        }
        // The failure-ensure report is also closed here, with status "1" and no message.
        if (CouponRef.pendingFailureEnsure) {
            CouponRef.pendingFailureEnsure = false;
            if (WeatherMainActivity.launchTime > 0) {
                CouponRef.report(CouponRef.requestId + "", "1", "", System.currentTimeMillis() - WeatherMainActivity.launchTime);
            }
        }
    }

    public WeatherCityInfo cityInfo;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DEBUG) {
            Log.d("WeatherContentFragment", " onViewCreated");
        }

    }


    private void selectPage(int page) {
        splashAct.setSelectedPage(page);
    }

    /**
     * The host's current city takes precedence. Without a host, cityInfo keeps its previous value.
     * A known city loads by city, and otherwise the device location is used.
     */
    public final void loadData() {
        if (splashAct == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                int position = arguments.getInt("position");

            }
        } else {
            cityInfo = splashAct.getCurrentCityInfo();
        }

        pendingRefresh = true;
        if (cityInfo != null) {
            fetchCityInfo();
        } else {
            refreshLocationCity();
        }
    }


    public final void refreshLocationCity() {
        refreshByLocation(false);
    }


    public final void updateHeaderAlpha(int verticalOffset, AppBarLayout appBarLayout) {
        // The integer offset is multiplied by 5 before the float division, so alpha fades five
        // times faster than the scroll. For example, range 1000 and offset -150 give 1 - 750/1000
        // = 0.25.
        alpha = (1 - Math.abs(verticalOffset) * 5 / (1.0f * appBarLayout.getTotalScrollRange()));
        splashAct.updateTintColors(alpha);

    }

    /**
     * The first call is skipped, and so are calls while the list is hidden or fully off screen.
     * Otherwise it takes the last visible position and latches hasVisibleFour and hasVisibleFive.
     */
    public final void checkVisibleItems(RecyclerView recyclerView) {

        if (!skipFirstLayout) {
            skipFirstLayout = true;
            return;
        }

        if (recyclerView == null || (recyclerView.getVisibility() != View.VISIBLE) || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        try {
            int[] ranges = new int[2];
            RecyclerView.LayoutManager temp = recyclerView.getLayoutManager();
            // GridLayoutManager is a subclass of LinearLayoutManager, so grids take this first
            // branch. Both branches produce the same first and last pair.
            if (temp instanceof LinearLayoutManager) {
                ranges = getVisiblePositions((LinearLayoutManager) temp);
            } else if (temp instanceof GridLayoutManager) {
                ranges = getVisiblePositions((GridLayoutManager) temp);
            } else if (temp instanceof StaggeredGridLayoutManager) {
                ranges = getVisiblePositions((StaggeredGridLayoutManager) temp);
            }
            if (ranges == null || ranges.length < 2) {
                return;
            }
            if (DEBUG) Log.i("WeatherContentFragment", "getVisibleViews range[1] = " + ranges[1]);
            // ranges[1] is the last visible adapter position. For example, 4 sets only
            // hasVisibleFour, and 5 or more sets both flags.
            if (!hasVisibleFive && ranges[1] >= 5) {
                hasVisibleFive = true;
            }
            if (!hasVisibleFour && ranges[1] >= 4) {
                hasVisibleFour = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles three bands of offset. From -100 to 0 it shows the title, enables scrolling and sets
     * alpha to 1. Between that and the full range it fades the header and tint. At the full range
     * or beyond it hides the title, disables scrolling and sets alpha to 0. For example, with
     * range 400: -50 is in the first band, -200 in the middle and -400 in the last.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (splashAct == null) {
            return;
        }
        if (verticalOffset >= -100 && verticalOffset <= 0) {
            splashAct.showTitle();
            recyclerView.setScrollEnabled(true); // 允许滚动
            alpha = 1;

        } else {
            if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                updateHeaderAlpha(verticalOffset, appBarLayout);
                updateSplashTint(verticalOffset, appBarLayout);
                return;
            }

            splashAct.hideTitle();
            recyclerView.setScrollEnabled(false);// 禁止滚动

            alpha = 0;
        }
    }

    /**
     * On "MT_Located" it takes the host's city if none is held, which needs splashAct in that
     * case. It forces a location refresh only when the city id is "0".
     */
    @Override
    public void onMessageEvent(String event, Object obj) {
        switch (event) {
            case "MT_Located":
                if (DEBUG)
                    Log.d("WeatherContentFragment", " onMessage MsgType.MT_Located=");
                if (cityInfo == null) {
                    cityInfo = splashAct.getCurrentCityInfo();
                }
                if (cityInfo != null && cityInfo.getCityInfo() != null) {
                    if ("0".equals(cityInfo.getCityInfo().getId())) {
                        refreshByLocation(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hops onto the disk I/O executor and then straight back to the main thread, so the bind
     * always runs later on the main thread. Adapter and city are checked when the runnable runs,
     * not when it is posted.
     */
    @SuppressLint("RestrictedApi")
    public final void cacheWeather(final WeatherResultBean bean, final String s) {
        ArchTaskExecutor.getInstance().executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null || getCityInfo(PageLoadTask.this) == null) {
                            return;
                        }
                        // The city name is read at run time, so it reflects any cityInfo change
                        // made after posting.
                        adapter.bind(bean, s, getCityInfo(PageLoadTask.this).getCityInfo().getName());
                    }
                });
            }
        });

    }

    public void setSplashAct(BaseSplashAct param) {
        splashAct = param;
    }

    /**
     * Static accessors like this one let the anonymous classes reach the fields of this instance.
     */
    public static WeatherCityInfo getCityInfo(PageLoadTask param) {
        return param.cityInfo;
    }

    /**
     * Clears the host's city, then reads the stored location. A null location reports error -1.
     * Coordinates of exactly 0,0 report -1 and ask the location manager to load again. Any other
     * point requests weather through TaskRunner with this object as the callback.
     */
    public final void refreshByLocation(boolean forceUpdate) {
        if (splashAct != null) splashAct.setCityInfo(null);
        app.weather.module.core.core.manager.location.BaseSplashAct.LocationInfo point = app.weather.module.core.core.manager.location.BaseSplashAct.getInstance().getLocation();
        if (DEBUG) {
            Log.d("WeatherContentFragment", "refreshByLocation point.latitude =" + point.lat + "point.longitude = " + point.lng + " forceUpdate =" + forceUpdate + " point.adCode = " + point.countryCode);
        }
        if (point == null) {
            if (splashAct != null) {
                splashAct.onError(-1);
            }
        } else {
            if (point.lat == 0 && point.lng == 0) {
                if (splashAct != null) {
                    splashAct.onError(-1);
                }
                app.weather.module.core.core.manager.location.BaseSplashAct.getInstance().loadLocation();
                return;
            }
            // A non-empty countryCode must be numeric, or Long.parseLong below throws
            // NumberFormatException. An empty code is sent as 0.
            final String address = point.countryCode;
            final long stamp = System.currentTimeMillis();
            TaskRunner.getInstance().execute(point.lng, point.lat, this, forceUpdate, TextUtils.isEmpty(point.countryCode) ? 0 : Long.parseLong(point.countryCode), point.name);
        }
    }

    /**
     * Tells the host the current city, then loads it on a bolts background thread with this object
     * as the callback.
     */
    public final void fetchCityInfo() {
        if (splashAct != null) {
            splashAct.setCityInfo(cityInfo);
        }
        final long stamp = System.currentTimeMillis();
        // loads the weather of the current city off the main thread
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                // cityInfo is read again inside the task because the field may change before the
                // task runs.
                if (getCityInfo(PageLoadTask.this) != null) {
                    TaskRunner.getInstance().loadByCity(getCityInfo(PageLoadTask.this).getCityInfo(), PageLoadTask.this);
                }
                return null;
            }
        });
    }

    public static boolean canScroll(PageLoadTask param) {
        return param.canScrollLoad;
    }

    public static Boolean isDebug() {
        return DEBUG;
    }

    public static boolean setCanScroll(PageLoadTask param, boolean arg1) {
        // Returns the value just assigned.
        return param.canScrollLoad = arg1;
    }

    /**
     * Either position is RecyclerView.NO_POSITION (-1) when nothing is visible.
     */
    public final int[] getVisiblePositions(GridLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        return new int[]{first, last};
    }


    public final int[] getVisiblePositions(LinearLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    /**
     * Fills one first and one last position per span, then merges them into a single range.
     */
    public final int[] getVisiblePositions(StaggeredGridLayoutManager layoutManager) {
        int[] firsts = new int[layoutManager.getSpanCount()];
        int[] lastss = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firsts);
        layoutManager.findLastVisibleItemPositions(lastss);
        return mergeRange(firsts, lastss);
    }

    /**
     * Takes the smallest first and the largest last position. For example, firsts {3,2} and lasts
     * {7,9} give {2,9}. Both arrays need at least one element.
     */
    public final int[] mergeRange(int[] firsts, int[] lastss) {
        int first = firsts[0];
        int last = lastss[0];
        for (int i = 1; i < firsts.length; i++) {
            if (first > firsts[i]) {
                first = firsts[i];
            }
        }
        for (int i = 1; i < lastss.length; i++) {
            if (last < lastss[i]) {
                last = lastss[i];
            }
        }
        return new int[]{first, last};
    }


    /**
     * Adds spacing below each item and above child 0. The last adapter item gets bottom spacing
     * only, or no offset at all when the adapter's view types include 18.
     */
    public static class StringDecoder extends RecyclerView.ItemDecoration {
        public int spacing;

        public StringDecoder(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.bottom = spacing;
            if (parent.getChildPosition(view) == 0) {
                outRect.top = spacing;
            }
            int position = parent.getChildAdapterPosition(view);
            // Requires an adapter of type app.weather.forecast.BaseFragment, which the cast below
            // assumes.
            int count = parent.getAdapter().getItemCount() - 1;
            List<Integer> types = ((app.weather.forecast.BaseFragment) parent.getAdapter()).getViewTypes();
            // set() also clears top, so a single-item list loses the top spacing set above.
            // Position 0 equals count 0, giving offsets (0,0,0,spacing).
            if (position == count) {
                if (types != null && types.contains(18)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }

        }
    }


    public final void updateSplashTint(int verticalOffset, AppBarLayout appBarLayout) {
        // A linear fraction of the scroll range, without the factor 5 used for alpha. For example,
        // offset -200 with range 400 gives percent 0.5, so the tint is 0.5.
        float percent = Math.abs(verticalOffset) * 1.0f / (appBarLayout.getTotalScrollRange() * 1.0f);
        if (DEBUG)
            Log.d("WeatherContentFragment",
                    appBarLayout.getTotalScrollRange() + "onOffsetChanged: " + verticalOffset + "   onAppBarLayoutScrollPercent" + percent);
        splashAct.updateSplashTint(1.0f - percent);
    }

    /**
     * Does nothing unless the list is VISIBLE. Otherwise it checks visibility whenever scrolling
     * goes idle, and also on the first scroll movement only, guarded by canScrollLoad.
     */
    public final void addScrollListeners(final RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int recordViewShowCount) {
                if (isDebug()) {
                    Log.i("WeatherContentFragment", "onScrollStateChanged：--> recordViewShowCount = " + recordViewShowCount);
                }
                if (recordViewShowCount == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisible(PageLoadTask.this, recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canScroll(PageLoadTask.this)) {
                    checkVisible(PageLoadTask.this, recyclerView);
                    setCanScroll(PageLoadTask.this, false);
                }
            }
        });

        // Installs a no-op recycler listener in place of any earlier one.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
            }
        });
    }

    /**
     * Static wrapper so the listener above can call checkVisibleItems.
     */
    public static void checkVisible(PageLoadTask param, RecyclerView arg1) {
        param.checkVisibleItems(arg1);
    }

    public static void loadData(PageLoadTask param) {
        param.loadData();
    }

    public static WeatherRecycleView getRecyclerView(PageLoadTask param) {
        return param.recyclerView;
    }

    /**
     * Root view of the page. It is non-null from onCreateView until onDestroyView, and while it is
     * non-null no new layout is inflated.
     */
    public View contentView;
}
