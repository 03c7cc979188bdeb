/*
 * Feeds a Robolectric step-counter sensor with cumulative totals. It checks
 * StepCounterChannelImpl's daily count and the StepsCountEvent values the channel posts on
 * EventBus. The channel is constructed and then init'd on the application, which attaches it to
 * the sensor. feed sends one event carrying a given total to every listener on the shadow
 * SensorManager. A second instance then checks that the day's count is restored from
 * StorageHelper.
 */
package app.core.main.tabs.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import app.cache.index.event.StepsCountEvent;
import app.core.main.storage.StorageHelper;

/** The step counter, created as ARouter creates a provider (constructor, then init). */
@RunWith(RobolectricTestRunner.class)
public class StepCounterChannelTest {
    private Application app;
    private Sensor sensor;
    private final List<Integer> posted = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StorageHelper.instance.init(app);
        sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The sensor must be added before the channel's init, or there is no step-counter sensor
        // for it to find.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
    }

    @Subscribe
    public void onSteps(StepsCountEvent event) {
        posted.add(event.getSteps());
    }

    private void feed(float total) {
        // The value is the sensor's running total, not a delta.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{total}).build());
    }

    @Test
    public void countsTodaysStepsFromTheSensorAndKeepsThemAcrossARestart() {
        StepCounterChannelImpl channel = new StepCounterChannelImpl();
        channel.init(app);
        EventBus.getDefault().register(this);
        // The first total, 1000, is the baseline and posts 0; 1040 then posts 40 and 1100 posts
        // 100.
        feed(1000);
        feed(1040);
        feed(1100);
        EventBus.getDefault().unregister(this);
        // Both getters report steps since the baseline: 1100 - 1000 = 100.
        assertEquals(100, channel.getStepCount());
        assertEquals(100, channel.getCurrentSteps());
        assertEquals(java.util.Arrays.asList(0, 40, 100), posted);

        // the app restarts: a new instance reads the stored day; the device restarted too (total from 0)
        StepCounterChannelImpl again = new StepCounterChannelImpl();
        again.init(app);
        feed(30);
        assertEquals(130, again.getStepCount());
        // The map holds one entry, for today, with the value 130.
        assertEquals(1, again.getStepCounts().size());
        assertEquals(Integer.valueOf(130), again.getStepCounts().values().iterator().next());
    }
}
