/*
 * Hosts the main screen as a four-tab activity on TabbedActivity, which reads its pages from the
 * adapter that getAdapter returns. Position 0 builds a new WeatherReportFragment whose
 * current-weather callback feeds the long-lived TodayIndexFragment at position 1, and position 3
 * builds a HomeFragment whose menu callbacks switch tabs or navigate by ARouter route. onCreate
 * starts a location load and registers a callback for returning here; activity and permission
 * results go on to the TodayIndexFragment, and permission results also to the fragment in slot 0.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedHashMap;

import org.brilaria.leblanc.weather.WeatherTemplateManager;
import org.brilaria.leblanc.weather.core.ui.dialog.CityAddDialog;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;

import app.autostart.StringHelper;
import app.home.ui.MainFragment;
import app.tabs.DrawableIds;
import app.tabs.MenuIds;
import app.tabs.ResourceIds;
import app.tabs.TabAdapter;
import app.tabs.TabbedActivity;

import app.ui.base.HomeActionListener;
import app.ui.base.HomeFragment;
import app.ui.base.SunscreenFragment;
import app.ui.base.TodayIndexFragment;
import app.ui.base.WeatherReportFragment;
import app.weather.module.core.core.manager.location.BaseSplashAct;

/**
 * 应用主界面，继承TabbedActivity复用底部标签切换逻辑。
 * 天气标签使用WeatherReportFragment，其余标签采用TodayIndexFragment、SunscreenFragment和HomeFragment。
 */
@Route(path = "/wp_home/HomeWPAct")
public final class HomeActivity extends TabbedActivity implements TabBar.OnTabSelectedListener {

    /**
     * Created once with the activity and returned by getItem(1) on every call, so this one
     * instance is the tab page, the target of bindWeather from the weather tab, and the receiver
     * of forwarded results.
     */
    public final TodayIndexFragment weatherPresenter = new TodayIndexFragment();

    /**
     * Also held for the activity's life; getItem(2) returns this same instance each time.
     */
    public final SunscreenFragment forecastFragment = new SunscreenFragment();

    public HomeActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after the base handling whether or not this fragment is currently shown.
        weatherPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As the weather screen does on each start, the location is asked for, so the location
        // city's weather loads on a later start as well.
        BaseSplashAct.getInstance().loadLocation();
        // toHome builds the intent from the given context but starts it from this activity;
        // FLAG_ACTIVITY_CLEAR_TOP brings a running HomeActivity in the task to the top and
        // finishes the activities above it, rather than stacking a second copy.
        WeatherTemplateManager.INSTANCE.init(new WeatherTemplateManager.InteractiveInterface() {
            @Override
            public void toHome(Context activity) {
                try {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    HomeActivity.this.startActivity(intent);
                } catch (Exception e) {
                    // 跳转失败时忽略
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        weatherPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The weather tab's location dialog asks on the activity (code 3): its city model gets the result.
        Fragment weatherTab = tabSwitcher.fragments[0];
        // The slot can be null, in which case only the presenter gets the result.
        if (weatherTab != null) {
            weatherTab.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 该键写入空值，不保留对应的状态
        outState.putParcelable(StringHelper.decodeString(""), null);
    }

    /**
     * 替换当前的标签页适配器。
     */
    @Override
    public void setAdapter(TabAdapter adapter) {
        // Stores the adapter that getAdapter returns from then on; nothing else is updated here.
        pagerAdapter = adapter;
    }

    public final TodayIndexFragment getWeatherPresenter() {
        return this.weatherPresenter;
    }

    public final SunscreenFragment getForecastFragment() {
        return this.forecastFragment;
    }

    /**
     * Supplies the tab pages and their icons; getCount, the cases of getItem and the TabItems each
     * come to four.
     */
    public TabAdapter pagerAdapter = new TabAdapter() {

        // No default background is applied; per-tab backgrounds go through setTabBackground.
        @Override
        public void setDefaultBackground(TabBar tabBar) {
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int pos) {
            // Positions 0 and 3 get a new fragment with new callbacks on each call, while 1 and 2
            // reuse the held fragments; any other position, e.g. 4 or -1, falls through to a new
            // MainFragment.
            switch (pos) {
                case 0:
                    final WeatherReportFragment weatherFragment = new WeatherReportFragment();
                    final HomeActivity activity = HomeActivity.this;
                    // Each WeatherCurrentBean the weather tab reports is handed to bindWeather of
                    // the position-1 fragment.
                    weatherFragment.currentWeatherListener = (WeatherCurrentBean weatherCurrentBean) ->
                            activity.getWeatherPresenter().bindWeather(weatherCurrentBean);
                    // The city action opens CityAddDialog as an activity started from the weather
                    // fragment itself.
                    weatherFragment.cityModel = () ->
                            weatherFragment.startActivity(new Intent(activity, CityAddDialog.class));
                    return weatherFragment;
                case 1:
                    return HomeActivity.this.getWeatherPresenter();
                case 2:
                    return HomeActivity.this.getForecastFragment();
                case 3:
                    HomeFragment homeFragment = new HomeFragment();
                    homeFragment.setListener(new HomeActionListener() {
                        @Override
                        public void onCardClick(int index) {
                            // The card index is used as a tab position and selected; if the
                            // fragment is detached, getActivity gives null and the click does
                            // nothing, and the instanceof check also drops any host that is not a
                            // HomeActivity.
                            FragmentActivity it = homeFragment.getActivity();
                            HomeActivity homeActivity = it instanceof HomeActivity ? (HomeActivity) it : null;
                            if (homeActivity != null) {
                                homeActivity.onTabSelected(index);
                            }
                        }

                        @Override
                        public void onUserClick() {
                            // Navigates with a title read from the fragment's resources plus a
                            // second string extra; the fragment must be attached for getString to
                            // resolve.
                            ARouter.getInstance()
                                    .build(StringHelper.decodeString(""))
                                    .withString(StringHelper.decodeString(""), homeFragment.getString(MenuIds.menuUserTitle))
                                    .withString(StringHelper.decodeString(""), StringHelper.decodeString(""))
                                    .navigation();
                        }

                        @Override
                        public void onPrivacyClick() {
                            // Same navigation pattern as the user entry, with the privacy title.
                            ARouter.getInstance()
                                    .build(StringHelper.decodeString(""))
                                    .withString(StringHelper.decodeString(""), homeFragment.getString(MenuIds.menuPrivacyTitle))
                                    .withString(StringHelper.decodeString(""), StringHelper.decodeString(""))
                                    .navigation();
                        }

                        @Override
                        public void onAboutClick() {
                            // Navigates without extras.
                            ARouter.getInstance()
                                    .build(StringHelper.decodeString(""))
                                    .navigation();
                        }

                        // Update requests are ignored here.
                        @Override
                        public void onUpdate() {
                        }
                    });
                    return homeFragment;
            }
            return new MainFragment();
        }

        @Override
        public void setTabBackground(TabBar tab, int index) {
            // Background handling is delegated to the shared helper with this adapter and the tab
            // index.
            TabAdapter.Helper.notifyBackground(this, tab, index);
        }

        @Override
        public TabBar.TabItem[] getTabItems() {
            return new TabBar.TabItem[]{
                    new TabBar.TabItem(
                            DrawableIds.tabHomeIcon,
                            DrawableIds.tabHomeIconSelected,
                            ResourceIds.contentRes,
                            ResourceIds.footerRes
                    ),
                    new TabBar.TabItem(
                            DrawableIds.tabHealthIcon,
                            DrawableIds.tabHealthIconSelected,
                            ResourceIds.contentRes,
                            ResourceIds.footerRes
                    ),
                    new TabBar.TabItem(
                            DrawableIds.tabWeatherIcon,
                            DrawableIds.tabWeatherIconSelected,
                            ResourceIds.contentRes,
                            ResourceIds.footerRes
                    ),
                    new TabBar.TabItem(
                            DrawableIds.tabMoreIcon,
                            DrawableIds.tabMoreIconSelected,
                            ResourceIds.contentRes,
                            ResourceIds.footerRes
                    )
            };
        }
    };

    @Override
    public TabAdapter getAdapter() {
        // Returns the adapter defined above until setAdapter replaces it.
        return this.pagerAdapter;
    }
}
