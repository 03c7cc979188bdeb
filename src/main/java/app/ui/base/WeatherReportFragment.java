/*
 * Hosts a swipeable set of city weather pages with a collapsible header, a weather-warning banner
 * and a tinted title bar, and connects them to a city manager, a content helper and a header
 * object. onViewCreated runs initViews, which finds the views, creates the pager adapter, content
 * helper, city manager and header once, registers this fragment for broadcasts and hooks up the
 * page callback. The city manager then calls back into this fragment: onCitiesUpdated pushes the
 * city list into the adapter and pager, and onWeatherLoaded passes results to the content helper,
 * the manager and the warning banner. Header slide and show/hide callbacks drive the bar alpha,
 * icon tints, swipe enabling and the visibility reported to the host activity. selectedPage,
 * isTopVisible and hasWarning are shared by these paths, and most callbacks dereference views that
 * only exist after initViews has run.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.ui.city.rank.RankActivity;
import org.brilaria.leblanc.weather.core.ui.dialog.CityAddDialog;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.ui.warn.WeatherWarnActivity;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.view.CwIndicatorView;

import app.main.base.WeatherApp;
import app.weather.city.manager.CityStore;
import app.weather.city.manager.WeatherCityManager;
import app.weather.module.core.base.content.header.WeatherHeaderImpl;
import app.weather.module.core.base.content.helper.WeatherContentHelper;
import app.weather.sdk.content.core.event.BroadcastListener;
import app.weather.sdk.content.core.event.BroadcastHelper;
import app.weather.module.core.base.header.BaseSplashAct;
import app.weather.module.core.base.header.WeatherHeader;
import app.weather.module.core.base.pager.WeatherPagerAdapter;
import app.ui.city.AppNavigator;
import app.weather.module.core.base.ui.listener.AppEventListener;
import app.weather.util.EventTracker;
import app.weather.module.core.base.util.StatusBarUtil;
import app.weather.module.core.base.util.StringDecoder;
import app.weather.module.core.base.util.ToastUtil;
import app.weather.module.core.base.util.WeatherReportHolder;
import app.weather.module.core.base.util.color.ColorUtil;
import app.weather.module.core.base.util.location.LocationSettingsUtil;

/**
 * Implements the broadcast, click, host and city-manager callback interfaces, so the city manager,
 * broadcast helper, header and pager adapter all call back into this one instance.
 */
public class WeatherReportFragment extends CouponRef implements 
        BroadcastListener, View.OnClickListener, BaseSplashAct, 
        WeatherCityManager.CachePaths,
        app.weather.sdk.content.core.host.BaseSplashAct {

    /**
     * The value -1 means no background image is set in initViews; subclasses can override it to
     * supply a drawable resource.
     */
    public int getBackgroundResId() {
        return -1;
    }

    /**
     * Receives the current conditions after each load whose result carries a non-null weather
     * bean.
     */
    public interface CurrentWeatherListener {
        void onCurrentWeatherChanged(WeatherCurrentBean currentBean);
    }

    /**
     * Notified from onCitiesChanged whenever the city manager reports a change in its cities.
     */
    public interface CityModelListener {
        void onCityStateChanged();
    }
    public View rootView;

    /**
     * Index of the visible pager page, kept in step by pageChangeCallback and onCitiesUpdated;
     * getCurrentCityInfo and the location-failure event read it.
     */
    public int selectedPage = 0;
    /**
     * Last visibility reported to the host through setVisibleToUser; onPause reports false but
     * puts this value back so onResume can restore it.
     */
    public boolean isVisibleToUser;


    public WeatherPagerAdapter pagerAdapter;

    public ImageView backgroundImage;

    public CwIndicatorView indicatorView;

    public RelativeLayout warnContainer;

    public ImageView thunderIcon;

    public TextView thunderTitle;

    public ViewPager2 contentPager;
    public ImageView locationImage, searchImage;

    public TextView coinText, locationText;

    public ImageView coinImage;

    public int colorAccent, colorWhite, colorBlack;
    /**
     * Stays "-1" until a weather load with a non-null result stores the loaded city, and the
     * warning banner's click passes these values on.
     */
    public String cityId = "-1", cityName;
    public ImageView settingImage;
    public WeatherBean weatherBean;
    /**
     * Set by showWeatherWarn; the banner is shown only while both this and isTopVisible are true.
     */
    public boolean hasWarning = false;
    public boolean isTopVisible;
    /**
     * Kept so onLoading does not open a second permission dialog while the previous one is still
     * added.
     */
    public BaseDialogFragment locationFragment;
    /**
     * Registered on the pager in initViews and removed in onDestroy; every selection is copied
     * into selectedPage, the city manager and the content helper.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback =new ViewPager2.OnPageChangeCallback(){
        @Override
        public void onPageSelected(int position) {
            WeatherReportFragment.this.selectedPage = position;
            WeatherCityManager cityModel = WeatherReportFragment.this.weatherModel;
            if (cityModel != null) {
                cityModel.setSelectedIndex(position);
            }
            WeatherContentHelper contentHelper = WeatherReportFragment.this.weatherContentHelper;
            if (contentHelper != null) {
                contentHelper.onPageSelected(position);
            }
        }
    };
    public WeatherCityManager weatherModel;
    public CityModelListener cityModel;
    public CurrentWeatherListener currentWeatherListener;
    /**
     * Static and assigned in onAttach, cleared in onDetach; openCityList starts its activities
     * through it, so it only holds a value while a fragment of this class is attached.
     */
    public static Activity hostActivity;
    public WeatherContentHelper weatherContentHelper;

    public View titleShadowView;
    public Activity contextActivity;
    public View statusSpaceView, actionBarView;

    public WeatherHeader weatherHeader;

    /**
     * Installs a new AppEventListener on WeatherApp; onViewCreated calls it every time the view is
     * created.
     */
    public static void registerAppListener() {
        WeatherApp.setListener(new AppEventListener());
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity context; any other context
        // throws ClassCastException.
        hostActivity=(Activity)context;
    }

    @Override
    public void onClick(View v) {
        // The warning banner opens the warning screen for the city of the last successful load;
        // the settings icon only records a tracking event.
        if (v.getId() == R.id.rv_weather_content_thunder_warn_container) {
            EventTracker.trackButton("weather_warning_icon");
            WeatherWarnActivity.start(v.getContext(), cityId, cityName);
        } else if (v.getId() == R.id.iv_home_setting) {
            EventTracker.trackButton("setting");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Once inflated, the same view tree is returned on later calls, so a recreated view
        // re-runs onViewCreated and initViews on views that already exist.
        if (rootView == null) {
            rootView = inflateView(R.layout.leblanc_weather_cw_weather_report_main_frg);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager's listener is cleared before the reference is dropped, so the manager no
        // longer calls back into a destroyed fragment; the helper, pager callback, header and
        // broadcast registration from initViews are released in the same pass.
        WeatherCityManager weatherCityManager = this.weatherModel;
        if (weatherCityManager != null) {
            weatherCityManager.setListener((WeatherCityManager.CachePaths) null);
            this.weatherModel = null;
        }
        WeatherContentHelper contentHelper = this.weatherContentHelper;
        if (contentHelper != null) {
            contentHelper.release();
            this.weatherContentHelper = null;
        }
        if (this.contentPager != null) {
            this.contentPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (weatherHeader != null) {
            weatherHeader.unbind();
            weatherHeader = null;
        }
        BroadcastHelper.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the static host activity and the holder registration made in onViewCreated.
        hostActivity = null;
        WeatherReportHolder.INSTANCE.setReport(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.weatherHeader != null) {
            this.weatherHeader.hide();
        }
        // The host is told the fragment is hidden, but the field is then put back to its previous
        // value so onResume can report the state from before the pause.
        boolean wasVisibleToUser = this.isVisibleToUser;
        setVisibleToUser(false);
        this.isVisibleToUser = wasVisibleToUser;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        getContext();

        // Only request code 3 (the location dialog's request) is handled here. Other permission results are ignored.
        if (requestCode != 3) {
            return;
        }

        // The default city is loaded for this request code whatever the grant result is.
        WeatherCityManager cityModel = weatherModel;
        if (cityModel != null) {
            cityModel.loadDefaultCity();
        }

        // If permission was granted (grantResults[0] is PERMISSION_GRANTED), do nothing further.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // If permission was denied, open the app settings only when the stored flag is false
        // and no rationale should be shown.
        boolean shouldShowRequest = app.common.manager.BroadcastHelper.getBoolean(getContext(), "sharepre_weather", "sp_key_should_location_request_permission_value", true);
        if (!shouldShowRequest && !shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            // Opens this app's details page in system settings through the fragment's activity.
            openAppSettings(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }
    
    }

    /**
     * Builds an APPLICATION_DETAILS_SETTINGS intent whose data is a "package:" URI for the
     * context's package name and starts it. On Marshmallow and later an empty permission array
     * returns early. Any exception is caught and ignored, including a NullPointerException from a
     * null context or an activity that cannot be resolved.
     */
    public static void openAppSettings(Context context, @NonNull String[] permissions) {
        try {
            int size = permissions.length;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && size == 0) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(fromParts);
            context.startActivity(intent);
        } catch (Exception e) {
           
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager reloads its cities on every resume, before the subclass hook and the
        // visibility restore run.
        WeatherCityManager weatherCityManager = this.weatherModel;
        if (weatherCityManager != null) {
            weatherCityManager.initCities();
        }
        onExtraResume();
        // onPause keeps the previous isVisibleToUser value, so this restores the host's state from
        // before the pause.
        setVisibleToUser(this.isVisibleToUser);
    }
    /**
     * Empty hook for subclasses; it runs after the city reload and before the visibility state is
     * restored.
     */
    public void onExtraResume() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views, listeners and the holder registration are set up every time the view is
        // created, including on restore.
        clearContentClick(view);
        // initViews must run before the listener and holder registration, and before any callback
        // that touches the views it finds.
        initViews(view);
        registerAppListener();
        WeatherReportHolder.INSTANCE.setReport(this);
    }

    @Override
    public void onFullyShown() {
        // Restores the fully shown state: swiping is enabled, the header is shown, and the banner
        // appears only when a warning exists and the top area is visible. All alpha and tint steps
        // then run at fraction 1.0, so updateHeaderAlpha makes the bar transparent and reports the
        // fragment as not visible to the host.
        if (this.contentPager != null) {
            this.contentPager.setUserInputEnabled(true);
        }
        if (this.weatherHeader != null) {
            this.weatherHeader.show();
        }
        if (this.hasWarning && this.isTopVisible) {
            this.warnContainer.setVisibility(View.VISIBLE);
        } else {
            this.warnContainer.setVisibility(View.GONE);
        }
        setWarnAlpha(1.0f);
        this.indicatorView.setImage(1.0f);
        updateTintColors(1.0f);
        updateHeaderAlpha(1.0f);
    }

    @Override
    public void onHeaderStateChanged(int state) {
    }

    @Override
    public void onHeaderSlide(float slideOffset) {
        boolean inputEnabled = false;
        // Swiping between cities is allowed only while the header is fully collapsed (slideOffset == 0), so
        // a half-open header never competes with the pager for the gesture.
        if (contentPager != null) {
            ViewPager2 pager = this.contentPager;
            if (slideOffset == 0.0f) {
                inputEnabled = true;
            }
            pager.setUserInputEnabled(inputEnabled);
        }
        // The ratio is pushed 0.3 away from the 0.3 threshold and then clamped to [0, 1], so the
        // header snaps toward either end: slideOffset = 0.5 gives 0.8, slideOffset = 0.8 gives 1.1 and is clamped to
        // 1.0, slideOffset = 0.2 gives -0.1 and is clamped to 0.0, and slideOffset = 0.3 exactly falls to 0.0.
        float moveRatio = slideOffset > 0.3 ? slideOffset + 0.3f : slideOffset - 0.3f;
        if (moveRatio > 1.0f) {
            moveRatio = 1.0f;
        } else if (moveRatio < 0.0f) {
            moveRatio = 0.0f;
        }
        // The snapped ratio, not the raw slide offset, drives the bar colour, shadow, indicator
        // and tints.
        updateHeaderAlpha(moveRatio);
    }


    @Override
    public void onHidden() {
        // Mirror of onFullyShown at fraction 0.0: the header is hidden, swiping is disabled and
        // the banner is hidden. updateHeaderAlpha(0) then makes the bar opaque white, shows the
        // title shadow and reports the fragment as visible to the host.
        if (this.weatherHeader != null) {
            this.weatherHeader.hide();
        }
        if (this.contentPager != null) {
            this.contentPager.setUserInputEnabled(false);
        }
        this.warnContainer.setVisibility(View.GONE);
        this.indicatorView.setImage(0.0f);
        setWarnAlpha(0.0f);
        updateTintColors(0.0f);
        updateHeaderAlpha(0.0f);
    }

    @Override
    public void openSearch() {
        // Starts CityAddDialog as an activity, the same screen openCityList uses when there are
        // two or fewer cities.
        startActivity(new Intent(getContext(), CityAddDialog.class));
    }
    @Override
    public void onBackground(int imageRes) {
        if (backgroundImage != null) {
            backgroundImage.setImageResource(imageRes);
        }
    }

    @Override
    public void onBackgroundChanged(int oldImageRes, int imageRes) {
        // Only the new image is applied; the old resource id is ignored.
        onBackground(imageRes);
    }

    @Override
    public void onBackgroundColor(int color) {
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
    }

    // The page host's calls (PageLoadTask): the location text names the page's city; the title
    // bar shows while the page is expanded. The tab has no loading or pull-to-refresh view.
    @Override
    public void setCityInfo(WeatherCityInfo cityInfo) {
        // A null cityInfo or a null inner city info both leave the location text empty.
        if (locationText != null) {
            locationText.setText(cityInfo == null || cityInfo.getCityInfo() == null ? "" : cityInfo.getCityInfo().getName());
        }
    }

    @Override
    public void setLoading(boolean loaded, float alpha) {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void showTitle() {
        // Assumes initViews has run; a null actionBarView here would throw.
        actionBarView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTitle() {
        actionBarView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateSplashTint(float tint) {
        indicatorView.setImage(tint);
    }

    @Override
    public void setSelectedPage(int page) {
        // Uses ViewPager2's smooth-scroll overload; the resulting selection then flows through
        // pageChangeCallback into the city manager.
        contentPager.setCurrentItem(page);
    }

    @Override
    public void onTopVisibleChange(boolean topVisible, float slideOffset) {
        // The flag is stored before setWarnAlpha runs, so the banner check uses the new
        // top-visibility state.
        isTopVisible = topVisible;
        setWarnAlpha(slideOffset);
    }


    @Override
    public void openCityList() {
        // More than two stored cities opens RankActivity and otherwise CityAddDialog: with 3
        // cities the rank screen opens, with 2 the add screen opens.
        Intent intent = CityStore.getCities(WeatherApp.getContext()).size() > 2 ? new Intent(hostActivity, RankActivity.class) : new Intent(hostActivity, CityAddDialog.class);
        hostActivity.startActivity(intent);
    }

    @Override
    public void onLoading() {
        // A new permission dialog is shown only when no dialog is kept or the kept one is no
        // longer added.
        Fragment fragment = this.locationFragment;
        if (fragment == null || !fragment.isAdded()) {
            locationFragment = AppNavigator.showLocationPermissionDialog(getActivity());
        }
    }

    @Override
    public void onCitiesChanged() {
        // Forwards the manager's change notice to the listener, if one is set.
        CityModelListener cityModel = this.cityModel;
        if (cityModel != null) {
            cityModel.onCityStateChanged();
        }
    }


    @Override
    public void onWeatherUpdated(WeatherResultBean weatherResultBean) {
        // The header gets each result directly; a null header after onDestroy skips it.
        WeatherHeader header = weatherHeader;
        if (header != null) {
            header.onWeatherResult(weatherResultBean);
        }
    }
    @Override
    public int getPageIndex() {
        // This tab always reports page index 0 to its host.
        return 0;
    }

    @Override
    public WeatherCityInfo getCurrentCityInfo() {
        // While the static locationReady flag is set, the manager's selected city is returned and
        // the flag is cleared. If the manager is missing, the flag is cleared and null is
        // returned. If the selected city is null, the flag stays set and null is returned. Without
        // the flag, the list entry at selectedPage is returned: with 3 cities, selectedPage 2
        // gives the last one and selectedPage 3 gives null.
        if (WeatherCityManager.locationReady) {
            WeatherCityManager weatherCityManager = this.weatherModel;
            if (weatherCityManager == null) {
                WeatherCityManager.locationReady = false;
                return null;
            }
            WeatherCityInfo current = weatherCityManager.getSelectedCity();
            if (current != null) {
                WeatherCityManager.locationReady = false;
                return current;
            }
        } else {
            WeatherCityManager cityManager = this.weatherModel;
            if (cityManager != null && cityManager.getCityList() != null && this.weatherModel.getCityList().size() > this.selectedPage) {
                return this.weatherModel.getCityList().get(this.selectedPage);
            }
        }
        return null;
    }

    @Override
    public void onError(int errorCode) {
        // Runs only while the fragment is added and its activity is alive. Every error code except
        // 1012 clears the manager's weather with null, and then the helper shows its error view
        // and the header is unbound.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (weatherModel != null && errorCode != 1012) {
                weatherModel.applyWeather((WeatherResultBean) null);
            }
            if (weatherContentHelper != null) {
                weatherContentHelper.showError();
            }
            if (weatherHeader != null) {
                weatherHeader.unbind();
            }
        }
    }
    @Override
    public void onWeatherLoaded(WeatherResultBean weatherResultBean, String cityId, int errorCode, boolean noNet, String cityName) {
        // The content helper is always told about the load, even for a null result. The manager,
        // the stored city id and name, the listener and the warning banner are updated only for a
        // non-null result, so the banner click keeps the last successful city.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (weatherContentHelper != null) {
                weatherContentHelper.onWeatherLoaded(weatherResultBean, errorCode);
            }
            if (weatherModel != null && weatherResultBean != null) {
                weatherResultBean.getWeather();
                weatherModel.applyWeather(weatherResultBean);
                weatherModel.updateWeather(cityId, weatherResultBean);
                this.weatherBean = weatherResultBean.getWeather();
                if (this.weatherBean != null) {
                    if (currentWeatherListener != null) {
                        currentWeatherListener.onCurrentWeatherChanged(weatherResultBean.getWeather().getCurrent());
                    }
                }
                this.cityId = cityId;
                this.cityName = cityName;
                showWeatherWarn(this.weatherBean);
            }
        }
    }
    /**
     * Only the first warning is shown. Its code must start with four digits: for "0302",
     * typeNumber is 3 and levelIndex is 1, so the icon colour uses level index 1 and the icon and
     * title use index 2. A shorter or non-numeric code throws from substring or Integer.valueOf.
     */
    public void showWeatherWarn(WeatherBean weatherBean) {
        if (weatherBean != null && weatherBean.getWarn() != null && weatherBean.getWarn().size() > 0) {
            this.hasWarning = true;
            String code = weatherBean.getWarn().get(0).getCode();
            int typeNumber = Integer.valueOf(code.substring(0, 2));
            int levelIndex = Integer.valueOf(code.substring(2, 4)) - 1;
            this.thunderIcon.setColorFilter(ContextCompat.getColor(WeatherApp.getContext(), WeatherUtil.getWeatherWarnBg(levelIndex)), PorterDuff.Mode.SRC_ATOP);
            this.thunderIcon.setImageResource(WeatherUtil.getWeatherWarningIcon(typeNumber - 1));
            this.thunderTitle.setText(WeatherUtil.getWeatherWarn(WeatherApp.getContext(), typeNumber - 1));
            EventTracker.trackPage("weather_warning");
            if (this.isTopVisible) {
                this.warnContainer.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            this.hasWarning = false;
        }
        // Reached when there is no warning, or when a warning exists but the top area is hidden.
        this.warnContainer.setVisibility(View.GONE);
    }


    @Override
    public void onCityChanged(WeatherCityInfo weatherCityInfo) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (weatherHeader != null) {
                weatherHeader.unbind();
            }
            if (weatherContentHelper != null) {
                weatherContentHelper.onCityChanged(weatherCityInfo);
            }
        }
    }
    @Override
    public void setWarnAlpha(float alpha) {
        // Alpha is applied only while the top area is visible, and the banner is shown only above
        // 0.1 with a warning: with a warning, alpha 0.05 hides the banner and alpha 0.5 shows it.
        if (isTopVisible) {
            warnContainer.setAlpha(alpha);
            if (alpha > 0.1 && hasWarning) {
                warnContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        warnContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCityRemoved(int startPos) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && getActivity().isDestroyed()) {
        }
    }

    @Override
    public void onCityUpdated(int startPos, int count) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && getActivity().isDestroyed()) {}
    }

    @Override
    public void onCitiesUpdated(int index, List<WeatherCityInfo> cityList) {
        // selectedPage and the content helper are updated before the attachment check, so they see
        // the new list even when the fragment is no longer added. The adapter and pager are
        // updated only while attached, and setCurrentItem(index, false) jumps to the page without
        // animation.
        this.selectedPage = index;
        if (cityList != null && cityList.size() > index) {
            cityList.get(index);
        }
        if (this.weatherContentHelper != null) {
            this.weatherContentHelper.onCityListChanged(index, cityList);
        }
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (this.pagerAdapter != null) {
            this.pagerAdapter.setCityList(cityList);
        }
        if (this.contentPager != null) {
            this.contentPager.setCurrentItem(index, false);
        }
    }
    @Override
    public void onCityInfoChangedIndex(int index) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && getActivity().isDestroyed()) {
        }
    }

    public final void initViews(View view) {
        // The cast requires an Activity context. The pager adapter, content helper, city manager
        // and header are created only when still null, so a recreated view reuses the existing
        // objects and binds the adapter again to the new pager.
        this.contextActivity=(Activity) getContext();
        BroadcastHelper.getDefault().register(this);
        this.colorWhite = ContextCompat.getColor(getContext(), R.color.leblanc_weather_white);
        this.colorBlack = ContextCompat.getColor(getContext(), R.color.leblanc_weather_black);
        this.colorAccent = ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_5366FF);
        this.statusSpaceView = view.findViewById(R.id.v_weather_main_view_status_height_space);
        this.actionBarView = view.findViewById(R.id.weather_header_action_bar);
        this.titleShadowView = view.findViewById(R.id.v_title_shadow);
        this.thunderIcon = view.findViewById(R.id.iv_item_weather_content_thunder_icon);
        this.thunderTitle = view.findViewById(R.id.iv_item_weather_content_thunder_title);
        this.backgroundImage = view.findViewById(R.id.iv_weather_background_container);
        this.indicatorView = view.findViewById(R.id.cw_indicator_view);
        
        this.contentPager = view.findViewById(R.id.vp_weather_content_container);
        
        this.coinText = view.findViewById(R.id.tv_home_coin);
        this.coinImage = view.findViewById(R.id.iv_home_coin);
        this.settingImage = view.findViewById(R.id.iv_home_setting);
        this.searchImage = view.findViewById(R.id.cw_serach_imv);
        this.locationImage = view.findViewById(R.id.cw_location_imv);
        this.locationText = view.findViewById(R.id.cw_location_txv);
        this.warnContainer = view.findViewById(R.id.rv_weather_content_thunder_warn_container);
        // The banner starts hidden and is shown only by the warning and alpha logic.
        this.warnContainer.setVisibility(View.GONE);
        if (getBackgroundResId() != -1) {
            this.backgroundImage.setImageResource(getBackgroundResId());
        }
        
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new WeatherPagerAdapter(this);
        }
        this.contentPager.setAdapter(this.pagerAdapter);
        this.contentPager.registerOnPageChangeCallback(pageChangeCallback);
        
        if (this.weatherContentHelper == null) {
            // The content helper and header both work on getContentView() of the superclass.
            this.weatherContentHelper = new WeatherContentHelper(this, (ViewGroup) getContentView());
        }
        if (this.weatherModel == null) {
            WeatherCityManager weatherCityManager = new WeatherCityManager(getContext());
            // Registering this fragment as the manager's listener is why onDestroy clears it
            // before dropping the manager.
            weatherCityManager.setListener(this);
            this.weatherModel = weatherCityManager;
        }
        if (this.weatherHeader == null) {
            this.weatherHeader = new WeatherHeaderImpl(getContentView());
        }
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        // Width -1 is MATCH_PARENT, and the height matches the status bar, so the spacer fills the
        // area behind the status bar.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, statusBarHeight);
        this.statusSpaceView.setLayoutParams(layoutParams);
        bindClickListeners();
    }

    @Override
    public void onMessageEvent(String eventType, Object eventData) {
        // Event names are mapped to kinds, but only two kinds act. "MT_Located" (kind 3) makes the
        // manager refresh its cities while the fragment is added. "MT_Location_Failed" (kind 4)
        // refreshes the location city only when the first page is selected. Every other kind
        // returns without changing state.
        int eventKind;
        switch (eventType) {
            case "MT_System":
                eventKind = 0;
                break;
            case "MT_AddCity":
                eventKind = 1;
                break;
            case "MT_RemoveCity":
                eventKind = 2;
                break;
            case "MT_Located":
                eventKind = 3;
                break;
            case "MT_Location_Failed":
                eventKind = 4;
                break;
            case "WeatherFifthFragment":
                eventKind = 5;
                break;
            case "WeatherAirFragment":
                eventKind = 6;
                break;
            default:
                eventKind = -1;
                break;
        }
        if (eventKind != 3) {
            if (eventKind != 4) {
                if ((eventKind == 5 || eventKind == 6) && eventData instanceof WeatherCityInfo) {
                    WeatherCityInfo weatherCityInfo = (WeatherCityInfo) eventData;
                }
            } else if (this.selectedPage == 0) {
                refreshLocationCity();
            }
            return;
        }
        if (!isAdded()) {
            return;
        }
        WeatherCityManager cityModel = this.weatherModel;
        if (cityModel != null) {
            cityModel.refreshCities();
        }
    }
    public final void refreshLocationCity() {
        // Runs only while attached to a live activity. The content is refreshed only when the
        // first list entry is the location-based city, and the manager's weather is cleared with
        // null either way.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // City id "0" marks the first, location-based entry.
            if (weatherContentHelper != null && weatherModel != null && weatherModel.getCityList() != null && weatherModel.getCityList().size() > 0 && weatherModel.getCityList().get(0).getCityInfo() != null) {
                if ("0".equals(weatherModel.getCityList().get(0).getCityInfo().getId())) {
                    weatherContentHelper.refresh();
                }
            }
            if (weatherModel != null) {
                weatherModel.applyWeather((WeatherResultBean) null);
            }
        }
    }

    public final void updateTintColors(float fraction) {
        // The search icon, visible settings icon and location text are tinted with a blend of
        // black and white by the given fraction; the location icon blends the accent colour with
        // white instead.
        int tintColor = ColorUtil.blend(fraction, this.colorBlack, this.colorWhite);
        this.searchImage.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        if (this.settingImage.getVisibility() == View.VISIBLE) {
            this.settingImage.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
        this.locationText.setTextColor(tintColor);
        this.locationImage.setColorFilter(ColorUtil.blend(fraction, this.colorAccent, this.colorWhite), PorterDuff.Mode.SRC_ATOP);
    }
    public final void setVisibleToUser(boolean visible) {
        this.isVisibleToUser = visible;
        // The fragment's visibility is forwarded only when the host is WeatherMainActivity; with
        // any other host only the field changes.
        if (getActivity() != null && (getActivity() instanceof WeatherMainActivity)) {
            ((WeatherMainActivity) getActivity()).setVisibleToUser(visible);
        }
    }
    public final void bindClickListeners() {
        // Only these two views get this fragment as click listener, matching the two ids that
        // onClick handles.
        this.warnContainer.setOnClickListener(this);
        this.settingImage.setOnClickListener(this);
    }
    public final void updateHeaderAlpha(float moveRatio) {
        // The title shadow shows only at moveRatio 0, when the bar is fully opaque.
        if (moveRatio == 0.0f) {
            this.titleShadowView.setVisibility(View.VISIBLE);
        } else {
            this.titleShadowView.setVisibility(View.GONE);
        }
        // The white bar alpha is 1 - moveRatio: moveRatio = 0 gives opaque white, moveRatio = 1 gives fully transparent.
        int barColor = ColorUtil.withAlpha(ContextCompat.getColor(WeatherApp.getContext(), R.color.leblanc_weather_white), 1.0f - moveRatio);
        // Any exception while updating the views is caught and ignored, so the remaining steps of
        // the block are skipped after the first failure.
        try {
            if (this.actionBarView != null) {
                this.actionBarView.setBackgroundColor(barColor);
            }
            if (this.statusSpaceView != null) {
                this.statusSpaceView.setBackgroundColor(barColor);
            }
            // This condition is the same as moveRatio != 0, so the fragment reports itself visible to the
            // host only when moveRatio is exactly 0.
            if (moveRatio == 1.0f || moveRatio != 0.0f) {
                setVisibleToUser(false);
            } else {
                setVisibleToUser(true);
            }
            // The indicator and tint colours follow the same ratio as the bar alpha.
            this.indicatorView.setImage(moveRatio);
            updateTintColors(moveRatio);
        } catch (Exception e) {
        }
    }
    public final void clearContentClick(View view) {
        // Clears the click listener on the content root view on each view creation.
        view.findViewById(R.id.cl_weather_content_root_view_container).setOnClickListener(null);
    }
    
    @Override
    public void onLoaded() {
        // Shows a toast asking the user to enable location, then opens the system location
        // settings from the fragment's activity.
        ToastUtil.show(R.string.leblanc_weather_cw_enable_location_settings);
        LocationSettingsUtil.openLocationSettings(getActivity());
    }
}
