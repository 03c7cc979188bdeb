package app.core.main.tabs.channel;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.autostart.StringHelper;
import app.cache.index.event.StepsCountEvent;
import app.core.main.storage.StorageHelper;

/**
 * The step counter: Android's step-counter sensor (steps since boot) turned into steps per day,
 * kept in storage so that the count survives a restart. Posts StepsCountEvent on each change.
 */
@Route(path = "/stepcounter/IStepCounterChannel")
public final class StepCounterChannelImpl implements IStepCounterChannel, SensorEventListener {
    static final String KEY_COUNTS = "step_counts";
    static final String KEY_LAST = "step_last";

    @Override
    public void init(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    // The same (hidden) date pattern the step pages build their keys with.
    private static String today() {
        return new SimpleDateFormat(StringHelper.decodeString(""), Locale.getDefault()).format(new Date());
    }

    @Override
    public int getStepCount() {
        Integer steps = getStepCounts().get(today());
        return steps == null ? 0 : steps;
    }

    @Override
    public int getCurrentSteps() {
        return getStepCount();
    }

    @Override
    public Map<String, Integer> getStepCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(StorageHelper.instance.getString(KEY_COUNTS, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String day = keys.next();
                counts.put(day, json.getInt(day));
            }
        } catch (JSONException e) {
            // nothing stored yet
        }
        return counts;
    }

    /**
     * Takes the sensor's running total: today's count grows by the steps since the last reading;
     * a total lower than the last one (the device restarted) counts from zero.
     */
    public void onStepTotal(int total) {
        int last = StorageHelper.instance.getInt(KEY_LAST, -1);
        int delta = last < 0 ? 0 : (total >= last ? total - last : total);
        StorageHelper.instance.putInt(KEY_LAST, total);
        if (last >= 0 && delta == 0) {
            return;
        }
        Map<String, Integer> counts = getStepCounts();
        String day = today();
        Integer before = counts.get(day);
        counts.put(day, (before == null ? 0 : before) + delta);
        StorageHelper.instance.putString(KEY_COUNTS, new JSONObject(counts).toString());
        EventBus.getDefault().post(new StepsCountEvent(counts.get(day)));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_STEP_COUNTER && event.values.length > 0) {
            onStepTotal((int) event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
