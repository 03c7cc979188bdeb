/*
 * Hosts each step-tracking page in a plain FragmentActivity and checks what it renders or stores.
 * The pages covered are the chart's per-day stats, the BMI form and gauge, the goal sliders, the
 * dashboard and the solar terms. It also checks the view models and pages whose channel lookups
 * throw HandlerException. setUp initialises AppInfo, the app context holder, the Router and
 * StorageHelper on the Robolectric application, because the pages read from all of them.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.weldeza.stepcount.wp.target.GaugingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.autostart.StringHelper;
import app.distance.DistanceViewModel;
import app.health.viewmodel.HealthViewModel;
import app.kcal.KcalViewModel;
import app.core.main.common.util.context.AppContextHolder;
import app.core.main.storage.StorageHelper;
import app.device.AppInfo;
import app.dialog.NoticeDialog;
import app.home.ui.HomeFragment;
import app.home.ui.StepsChartFragment;
import app.solar.ConfigPrefsWatcher;
import app.solar.SolarTermsViewModel;
import app.solar.SymbolTable;
import kotlin.Unit;
import app.module.base.base.common.Router;
import app.tabs.ViewIds;
import app.view.core.R2;
import app.util.time.DurationConverter;
import walk.stepcount.target.CoinTaskFragment;
import widget.ValueSlider;

/** The step pages: chart stats, BMI, goals, and where the channel-backed pages stop. */
@RunWith(RobolectricTestRunner.class)
public class StepPagesTest {
    private Application app;

    @Before
    public void setUp() {
        // The channel lookup on the chart's loader thread fails at its hidden path; keep the app's
        // crash handler (installed at start) from ending the test JVM for it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        AppContextHolder.INSTANCE.setContext(app);
        Router.init(app);
        StorageHelper.instance.init(app);
    }

    /**
     * commitNow commits synchronously, so when this returns the fragment's view exists, or its
     * failure has already been thrown to the caller.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * requireView throws if the fragment never created its view, so a page that failed early fails
     * here rather than returning empty text.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void selectingADayShowsThatDaysKcalTimeAndKmFromItsSteps() {
        ChartFragment chart = new ChartFragment();
        host(chart);
        // x is the day's position and y its step count: 8000 steps on day 1.
        Entry day = new Entry(1, 8000);
        chart.drawChart(new ArrayList<>(Arrays.asList(new Entry(0, 1200), day)), new String[]{"a", "b"});
        // a tap on the day's point: the chart hands the entry to its selection listener
        OnChartValueSelectedListener tap = ReflectionHelpers.getField(chart.requireView().findViewById(ViewIds.chart), "mSelectionListener");
        tap.onValueSelected(day, new Highlight());
        // Each expected text is formatted from the same converter call on 8000 steps, so the
        // assertions check which value lands in which view.
        String kcal = String.format(StringHelper.decodeString(""), DurationConverter.INSTANCE.Kilometers(8000));
        assertEquals(kcal, text(chart, ViewIds.tvCalories));
        assertEquals(String.format(StringHelper.decodeString(""), DurationConverter.INSTANCE.timeBetween(8000)), text(chart, ViewIds.tvDistance));
        DurationConverter.HourMinSec t = DurationConverter.INSTANCE.durationConverter(8000);
        // Each part is blank when zero and its number otherwise, joined by colons; for example 0 h
        // 5 min 20 s gives ":5:20".
        assertEquals((t.getHours() == 0 ? "" : "" + t.getHours()) + ":" + (t.getMinutes() == 0 ? "" : "" + t.getMinutes())
                + ":" + (t.getSeconds() == 0 ? "" : "" + t.getSeconds()), text(chart, ViewIds.tvDuration));
    }

    @Test
    public void theStepsChartStopsAtTheWpChannelLookup() {
        assertThrows(HandlerException.class, () -> host(new StepsChartFragment()));
    }

    @Test
    public void bmiFromHeightAndWeightAndTheMessageForAnEmptyField() {
        GaugingFragment bmi = new GaugingFragment();
        host(bmi);
        // With every field empty, the action only raises one toast and computes nothing.
        bmi.requireView().findViewById(ViewIds.actionText).performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        ((AppCompatEditText) bmi.requireView().findViewById(ViewIds.ageInput)).setText("30");
        ((AppCompatEditText) bmi.requireView().findViewById(ViewIds.heightInput)).setText("170");
        ((AppCompatEditText) bmi.requireView().findViewById(ViewIds.weightInput)).setText("65");
        bmi.requireView().findViewById(ViewIds.actionText).performClick();
        // BMI is weight over height in metres squared: 170 cm gives 170*170/10000 = 2.89, and 65 /
        // 2.89 ≈ 22.49 before the page's DecimalFormat is applied.
        assertEquals(new DecimalFormat(StringHelper.decodeString("")).format(65 / (170 * 170 / 10000.0)), text(bmi, ViewIds.bmiView));
        // After a successful calculation the height field is no longer focusable.
        assertEquals(false, bmi.requireView().findViewById(ViewIds.heightInput).isFocusable());
    }

    @Test
    public void theGaugeDrawsInItsOwnCoordinatesBelowTheInputs() {
        GaugingFragment bmi = new GaugingFragment();
        host(bmi);
        // Runs pending main-thread tasks before the gauge is drawn onto a recording canvas.
        shadowOf(Looper.getMainLooper()).idle();
        Canvas canvas = new Canvas();
        bmi.requireView().findViewById(ViewIds.gaugeView).draw(canvas);
        // the first bar starts at the view's own left edge, 25dp from its own top
        assertEquals(0f, shadowOf(canvas).getDrawnRoundRect(0).left, 0f);
        // R2.dp converts 25 dp to pixels for the test application's density.
        assertEquals(R2.dp(app, 25), shadowOf(canvas).getDrawnRoundRect(0).top, 0f);
    }

    @Test
    public void theGaugeMarkerHasAPlaceBeforeAnyHeightOrWeightIsStored() {
        GaugingFragment bmi = new GaugingFragment();
        host(bmi);
        Canvas canvas = new Canvas();
        bmi.requireView().findViewById(ViewIds.gaugeView).draw(canvas);
        // Nothing is stored yet, yet the marker oval's position must still be a real number, not
        // NaN.
        assertFalse(Float.isNaN(shadowOf(canvas).getDrawnOval(0).oval.left));
    }

    @Test
    public void movingTheGoalSliderAndLeavingStoresTheGoals() {
        CoinTaskFragment goals = new CoinTaskFragment();
        FragmentActivity activity = host(goals);
        // The first goal starts at 5000, and setting the slider updates its label immediately.
        assertEquals("5000", text(goals, ViewIds.firstValueView));
        ((ValueSlider) goals.requireView().findViewById(ViewIds.firstSlider)).setValue(8000);
        assertEquals("8000", text(goals, ViewIds.firstValueView));
        // Removing the fragment runs its teardown, which writes the goals to StorageHelper.
        activity.getSupportFragmentManager().beginTransaction().remove(goals).commitNow();
        // the three goals go under hidden keys, which collide: the last one written (the third) stands
        assertEquals(3000, StorageHelper.instance.getInt(StringHelper.decodeString(""), 5000));
        // The fragment's field keeps the slider value even though storage holds another.
        assertEquals(8000, goals.firstValue);
    }

    @Test
    public void theDashboardSetsUpItsChartAndTilesThenStopsAtTheSplashChannelLookup() {
        HomeFragment home = new HomeFragment();
        // Work done before the failing lookup still fills seven chart values, each from 300 to 500
        // inclusive, and leaves the view attached for the clicks below.
        assertThrows(HandlerException.class, () -> host(home));
        assertEquals(7, home.chartValues.size());
        for (float v : home.chartValues) {
            assertTrue(v >= 300 && v <= 500);
        }
        home.requireView().findViewById(ViewIds.home_white_drink_water).performClick();
        // The water tile opens a NoticeDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        // the step label counts up from the number it shows
        ((TextView) home.requireView().findViewById(ViewIds.tv_walk_num)).setText("100");
        // animateSteps counts up from the 100 shown to 400, and three seconds of looper time lets
        // the count finish.
        home.animateSteps(400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("400", text(home, ViewIds.tv_walk_num));
    }

    @Test
    public void solarTermsWithTheirDatesAndDaysLeftAndTheListStopsAtTheHiddenDatePattern() {
        List<String> terms = new ArrayList<>();
        // forEachTerm calls back once per solar term with its name, year, month counted from 1,
        // and day.
        new ConfigPrefsWatcher().forEachTerm(2026, (name, y, m, d) -> {
            terms.add(name + " " + y + "-" + m + "-" + d);
            return Unit.INSTANCE;
        });
        // The terms arrive in calendar order: 24 in all, checked at the first, third, sixth and
        // last positions.
        assertEquals(24, terms.size());
        assertEquals("Minor Cold 2026-1-5", terms.get(0));
        assertEquals("Start of Spring 2026-2-4", terms.get(2));
        assertEquals("Spring Equinox 2026-3-20", terms.get(5));
        assertEquals("Winter Solstice 2026-12-22", terms.get(23));
        Calendar next = Calendar.getInstance();
        next.set(2027, Calendar.JANUARY, 5);
        // daysBetween takes a year and a day of year. Day 354 of a 365-day year leaves 11 days to
        // the year's end, and 5 more days into the next year makes 16.
        assertEquals(16, ConfigPrefsWatcher.daysBetween(2026, 354, next.getTime()));
        // each term's date goes through a SimpleDateFormat whose pattern is hidden ("")
        assertThrows(ParseException.class, () -> new SolarTermsViewModel()
                .createTerm(SymbolTable.symbolTable.get("Spring Equinox"), 2026, 1, 2026, 3, 20));
    }
    @Test
    public void theKcalDistanceAndHealthWeeksStopAtTheirChannelLookups() {
        List<Throwable> stops = new ArrayList<>();
        // Replaces the handler cleared in setUp with one that collects exceptions, because the
        // view models' lookups fail off the test thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stops.add(e));
        String[] week = {"S", "M", "T", "W", "T", "F", "S"};
        KcalViewModel kcal = new KcalViewModel();
        DistanceViewModel distance = new DistanceViewModel();
        HealthViewModel health = new HealthViewModel();
        kcal.getData(week);
        distance.loadData(week);
        health.loadHealthData();
        // Drains the main looper before counting: each view model is expected to fail once with
        // HandlerException and publish no data.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, stops.size());
        stops.forEach(e -> assertTrue(e instanceof HandlerException));
        assertNull(kcal.getKcalData().getValue());
        assertNull(distance.getLiveData().getValue());
        assertNull(health.getHealthData().getValue());
    }
}
