/*
 * Checks that weather bound to TodayIndexFragment before it has views is shown once the fragment
 * is attached, including the temperature spread, the sunset time, and the index marks chosen for a
 * cloudy sky.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Today tab: the day's temperature range, sun times and the index marks the sky decides. */
@RunWith(RobolectricTestRunner.class)
public class TodayIndexTest {

    /**
     * Reads from requireView(), which throws if the fragment has no view yet, so it is only called
     * after the commit.
     */
    private static String text(TodayIndexFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void weatherArrivingBeforeTheViewsIsShownOnceTheyExistWithMarksBySky() {
        TodayIndexFragment fragment = new TodayIndexFragment();
        // bindWeather runs before the fragment is added to any activity, so the fragment must keep
        // the bean until its views exist.
        fragment.bindWeather(new Gson().fromJson("{\"max\":30,\"min\":22,\"code\":\"CLOUDY\","
                + "\"astronomy\":{\"sunrise\":\"06:01\",\"sunset\":\"18:40\"}}", WeatherCurrentBean.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The spread is max minus min, shown with one decimal: 30 − 22 = 8 gives "8.0°".
        assertEquals("8.0°", text(fragment, R.id.tv_content_temperature_diff));
        assertEquals("18:40", text(fragment, R.id.tv_content_sunset));
        // Cloudy suits going out but not washing the car or drying things in the sun.
        assertEquals(text(fragment, R.id.tv_content_outdoor), text(fragment, R.id.tv_content_photography));
        assertEquals(text(fragment, R.id.tv_content_car_washing), text(fragment, R.id.tv_content_dry_in_the_sun));
        // Outdoor and car washing must show different marks, so the two pairs above hold two
        // distinct values.
        assertEquals(false, text(fragment, R.id.tv_content_outdoor).equals(text(fragment, R.id.tv_content_car_washing)));
    }
}
