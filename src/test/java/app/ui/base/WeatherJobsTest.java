/*
 * Runs the weather screens end to end against a local WeatherServer started for each test.
 * Requests reach it because TaskRunner.baseUrl is pointed at the server. Location is faked by
 * granting permissions and simulating a GPS fix before a screen is built. Background replies land
 * on the main looper, so most checks poll with await until a known value from the server appears.
 * Saved cities persist through CityStore, and a shared location object is reset in setUp so that
 * every test begins without a fix.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.ui.city.rank.RankActivity;
import org.brilaria.leblanc.weather.core.ui.dialog.CityAddDialog;
import org.brilaria.leblanc.weather.core.ui.main.MirrorActivity;
import org.brilaria.leblanc.weather.core.ui.main.SunscreenActivity;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.ui.warn.WeatherWarnActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import app.device.AppInfo;
import app.home.HomeActivity;
import app.ui.city.AppNavigator;
import app.ui.city.CitySearchAdapter;
import app.weather.city.manager.CityStore;
import app.weather.module.core.core.manager.location.BaseSplashAct;
import app.weather.sdk.content.core.data.TaskRunner;
import app.weather.sdk.content.core.event.BroadcastHelper;
import app.weather.sdk.content.core.event.BroadcastListener;
import app.weather.sdk.content.core.ui.fragment.PageLoadTask;
import app.weather.sdk.core.impl.data.CityManager;
import server.weather.WeatherServer;

/** The weather part's jobs, run through the screens as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and URL.
     */
    private WeatherServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        server = WeatherServer.start();
        // This must be set before any activity is built, or its first request would go to the
        // default address.
        TaskRunner.baseUrl = server.baseUrl();
        // Each start is a new process, with no location fix yet.
        Field location = BaseSplashAct.class.getDeclaredField("location");
        location.setAccessible(true);
        location.set(BaseSplashAct.getInstance(), null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds or 10 s pass. */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Returns null rather than throwing when the view is not inflated yet, so await conditions can
     * poll before the layout exists.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static City city(String id, String name) {
        City city = new City();
        city.setId(id);
        city.setName(name);
        return city;
    }

    /** Grants the location permission and puts the device at the point. */
    private void locateAt(double lat, double lng) {
        // Grants both location permissions. The fix carries the current time, so it reads as fresh
        // when the code checks it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * The Beijing point; the server's reply for it gives the 23° header checked in several tests.
     */
    private WeatherMainActivity weatherTabAtBeijing() {
        locateAt(39.91, 116.40);
        return Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
    }

    private ActivityController<HomeActivity> plainHome() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
    }

    @Test
    public void homeWeatherTabShowsTheAlertBannerAndItsHeaderAgainAfterAPause() throws Exception {
        // A later start with the permission held, at Shanghai (an alert), with Beijing (none) saved.
        CityStore.save(city("0", ""));
        CityStore.save(city("101010100", "北京"));
        // Marks the app as already opened, unlike the first-start test, where a location dialog
        // appears instead.
        app.getSharedPreferences("sharepre_weather", Context.MODE_PRIVATE).edit().putBoolean("key_weather_first_open", false).commit();
        locateAt(31.23, 121.47);
        ActivityController<HomeActivity> home = plainHome();
        // Tab 0 of the home switcher is the weather report, and its first page is the located
        // city.
        WeatherReportFragment tab = (WeatherReportFragment) home.get().tabSwitcher.fragments[0];
        // 27° is the server's reply for Shanghai, which also carries the thunder alert checked
        // next.
        await(() -> "27°".equals(text(tab.rootView, R.id.tv_weather_header_temperature)));
        assertEquals(View.VISIBLE, tab.warnContainer.getVisibility());
        assertEquals("雷电预警", tab.thunderTitle.getText().toString());
        tab.warnContainer.performClick();
        assertEquals(WeatherWarnActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        // Page 1 is Beijing (23°), which has no alert, so the banner must be hidden again.
        tab.contentPager.setCurrentItem(1, false);
        await(() -> "23°".equals(text(tab.rootView, R.id.tv_weather_header_temperature)));
        assertEquals(View.GONE, tab.warnContainer.getVisibility());

        // After a pause and resume, the current-weather header must still be visible.
        home.pause().resume();
        assertEquals(View.VISIBLE, tab.rootView.findViewById(R.id.cl_weather_header_now).getVisibility());
    }

    @Test
    public void aLocationRequestWithNoFixReportsAFailureAfterItsWait() {
        // Only fine location is granted and no fix is simulated, so the request can only time out.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> events = new ArrayList<>();
        BroadcastListener listener = (event, data) -> events.add(event);
        // The listener is registered before loading starts and removed before the assertion, so it
        // sees only the events raised during the wait.
        BroadcastHelper.getDefault().register(listener);
        BaseSplashAct.getInstance().loadLocation();
        // 31 s of looper time is enough to pass the request's wait. The list must hold exactly one
        // failure event and nothing else.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        BroadcastHelper.getDefault().unregister(listener);
        assertEquals(List.of("MT_Location_Failed"), events);
    }

    @Test
    public void homeFirstStartAsksForTheLocationAndAGrantLoadsTheLocatedCity() throws Exception {
        HomeActivity home = plainHome().get();
        // On a first start the home screen shows the location permission dialog once the looper
        // runs.
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.ui.city.LocationPermissionDialog));
        LocationPermissionDialogView.agree(home);
        // Agreeing asks for the permission under request code 3; the same code is passed back
        // below.
        assertEquals(3, shadowOf(home).getLastRequestedPermission().requestCode);

        // The fix must exist before the grant is delivered, because the grant is what starts the
        // location lookup.
        locateAt(23.13, 113.26);
        home.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        View root = home.getWindow().getDecorView();
        // 31° is the server's reply for the Guangzhou point.
        await(() -> "31°".equals(text(root, R.id.tv_weather_header_temperature)));
    }

    @Test
    public void weatherTabShowsTheLocationCitysWeather() throws Exception {
        WeatherMainActivity activity = weatherTabAtBeijing();
        View root = activity.getWindow().getDecorView();
        // Waits on the min/max line and then checks the other fields from the same reply.
        await(() -> "15°~26°C".equals(text(root, R.id.tv_today_and_tomorrow_min_max_temperature)));
        assertEquals("23°", text(root, R.id.tv_weather_header_temperature));
        assertEquals("晴", text(root, R.id.tv_weather_header_sky));
        assertEquals("26°", text(root, R.id.tv_today_temperature));
        assertEquals("06:10", text(root, R.id.sunriseTimeText));
        // The weather fragment's first child is the page whose list holds the cards. Scrolling to
        // position 2 and draining the looper binds the five-day card.
        PageLoadTask page = (PageLoadTask) activity.weatherFragment.getChildFragmentManager().getFragments().get(0);
        page.recyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = root.findViewById(R.id.rv_fifth_days_weather_card_list);
        // The server returns three days, and a successful load keeps the error view hidden.
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_weather_content_error).getVisibility());
    }

    @Test
    public void weatherTabComesBackOnceAndWholeAfterARecreate() throws Exception {
        locateAt(39.91, 116.40);
        ActivityController<WeatherMainActivity> controller = Robolectric.buildActivity(WeatherMainActivity.class).setup();
        controller.recreate();
        WeatherMainActivity activity = controller.get();
        // After the recreate there must be exactly one fragment, the restored one, and no second
        // copy.
        assertEquals(List.of(activity.weatherFragment), activity.getSupportFragmentManager().getFragments());
        View root = activity.getWindow().getDecorView();
        await(() -> "23°".equals(text(root, R.id.tv_weather_header_temperature)));
    }

    @Test
    public void weatherTabShowsTheErrorViewWhenTheServerFails() throws Exception {
        // Nothing listens on port 1 of localhost, so every request fails fast.
        TaskRunner.baseUrl = "http://127.0.0.1:1";
        WeatherMainActivity activity = weatherTabAtBeijing();
        View error = activity.findViewById(R.id.tv_weather_content_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        // On failure the header shows "--" in place of a temperature.
        assertEquals("--", text(activity.getWindow().getDecorView(), R.id.tv_weather_header_temperature));
    }

    @Test
    public void addCityAddsTheChosenCitiesAndOpensTheRank() throws Exception {
        CityAddDialog activity = Robolectric.buildActivity(CityAddDialog.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The dialog offers four cities. Adding with none selected shows a toast and saves
        // nothing.
        assertEquals(4, list.getAdapter().getItemCount());
        activity.findViewById(R.id.tv_add).performClick();
        assertEquals("请选择城市！", ShadowToast.getTextOfLatestToast());
        assertTrue(CityStore.getCities(app).isEmpty());

        // The first two rows are Beijing and Shanghai; they are saved in the order they were
        // picked, and then the rank opens.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_add).performClick();
        List<WeatherCityInfo> saved = CityStore.getCities(app);
        assertEquals("北京", saved.get(0).getCityInfo().getName());
        assertEquals("上海", saved.get(1).getCityInfo().getName());
        assertEquals(RankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void citySelectionStopsAtTen() {
        CitySearchAdapter adapter = new CitySearchAdapter();
        View view = new View(app);
        // Eleven toggles of distinct cities: the eleventh is refused with the limit toast, so 10
        // stay selected.
        for (int i = 0; i < 11; i++) {
            CitySearchAdapter.toggleCitySelection(adapter, city("c" + i, "c" + i), view);
        }
        assertEquals(10, adapter.getSelectedCities().size());
        assertEquals("城市选择以达到上限！", ShadowToast.getTextOfLatestToast());
        City first = adapter.getSelectedCities().get(0);
        // Toggling an already selected city removes it, which takes 10 down to 9.
        CitySearchAdapter.toggleCitySelection(adapter, first, view);
        assertEquals(9, adapter.getSelectedCities().size());
    }

    @Test
    public void rankListsCitiesByMaxTemperatureAfterFetchingThem() throws Exception {
        CityStore.save(city("101270101", "成都"));
        CityStore.save(city("101010100", "北京"));
        CityStore.save(city("101020100", "上海"));
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        // The names are rebuilt on each poll, so the list holds the order from the last check. The
        // wait ends once there are three rows and the second row has weather, that is, once the
        // sorted list is filled.
        await(() -> {
            names.clear();
            for (WeatherCityInfo info : activity.getAdapter().cities) {
                names.add(info.getCityInfo().getName());
            }
            return activity.getAdapter().cities.size() == 3 && activity.getAdapter().cities.get(1).getWeatherInfo() != null;
        });
        // 上海 (max 30) before 北京 (26); 成都 has no weather (the server knows no such city) and comes last
        assertEquals("[上海, 北京, 成都]", names.toString());
        // A failed lookup leaves no cached weather for that city.
        assertNull(CityManager.getRepository().getCacheWeather("101270101"));
    }

    /**
     * Commits at once, so the fragment's views exist when the helper returns.
     */
    private FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void sunscreenRowOpensItsPage() {
        FragmentActivity activity = host(new SunscreenFragment());
        // The click must start SunscreenActivity; that intent is then replayed to check that the
        // page shows the use title and content strings.
        activity.findViewById(R.id.wp_tv_use).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SunscreenActivity.class.getName(), next.getComponent().getClassName());
        SunscreenActivity page = Robolectric.buildActivity(SunscreenActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.leblanc_weather_sunscreen_use_title), text(page.getWindow().getDecorView(), R.id.wp_tv_sunscreen_title));
        assertEquals(app.getString(R.string.leblanc_weather_sunscreen_use_content), text(page.getWindow().getDecorView(), R.id.wp_tv_sunscreen_content));
    }

    @Test
    public void moreTabCardsSwitchTabsAndTheTemperatureCardOpensByCityCount() {
        HomeFragment fragment = new HomeFragment();
        List<Integer> tabs = new ArrayList<>();
        // Records the position passed to each card click; the other callbacks are not used here.
        fragment.setListener(new HomeActionListener() {
            @Override public void onCardClick(int position) { tabs.add(position); }
            @Override public void onUserClick() { }
            @Override public void onAboutClick() { }
            @Override public void onPrivacyClick() { }
            @Override public void onUpdate() { }
        });
        FragmentActivity activity = host(fragment);
        activity.findViewById(R.id.wp_tv_my_weather).performClick();
        activity.findViewById(R.id.wp_tv_today).performClick();
        activity.findViewById(R.id.wp_tv_sunscreen).performClick();
        // The three cards map in order to tabs 0, 1 and 2.
        assertEquals("[0, 1, 2]", tabs.toString());

        // With no saved cities the temperature card opens the city-add screen; once three are
        // saved it opens the rank.
        activity.findViewById(R.id.wp_tv_temperature).performClick();
        assertEquals(CityAddDialog.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        for (String id : new String[]{"1", "2", "3"}) {
            CityStore.save(city(id, id));
        }
        activity.findViewById(R.id.wp_tv_temperature).performClick();
        assertEquals(RankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mirrorAsksForTheCameraAndSurvivesARefusal() {
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        // Creating the activity asks for the camera under request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A refusal leaves the camera unopened and the activity running.
        activity.onRequestPermissionsResult(1, MirrorActivity.cameraPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(activity.camera);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mirrorOpensTheFrontCameraOnceTheCameraIsGranted() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 faces the front and camera 1 the back, so opening id 0 means the front camera
        // was chosen.
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamera.addCameraInfo(1, back);
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, MirrorActivity.cameraPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        SurfaceView surface = activity.findViewById(R.id.surfaceView);
        // The fake holder never creates a surface on its own, so every registered callback is told
        // about one by hand, and that is what opens the camera.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) surface.getHolder()).getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void locationDialogAgreeAsksAndTheGrantReachesTheCityModel() throws Exception {
        WeatherMainActivity activity = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        // The dialog is a fragment, so the looper must run before it can be found and clicked.
        AppNavigator.showLocationPermissionDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        LocationPermissionDialogView.agree(activity);
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant leads to a saved city whose id is "0", the located-city entry.
        await(() -> !CityStore.getCities(app).isEmpty());
        assertEquals("0", CityStore.getCities(app).get(0).getCityInfo().getId());
    }

    /** Clicks the shown location dialog's agree button. */
    private static final class LocationPermissionDialogView {
        /**
         * Clicks the agree button on the first location dialog among the activity's fragments, and
         * fails with an AssertionError if none is shown.
         */
        static void agree(FragmentActivity activity) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.ui.city.LocationPermissionDialog) {
                    ((app.ui.city.LocationPermissionDialog) f).findViewById(R.id.cw_location_agree_btn).performClick();
                    return;
                }
            }
            throw new AssertionError("no location dialog");
        }
    }
}
