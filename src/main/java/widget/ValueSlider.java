/*
 * Maps a float range onto SeekBar's integer progress. setup stores the minimum and step and sets
 * the bar's maximum to the number of steps. setValue and getValue convert between the two scales,
 * and each progress change reaches the listener as a float value.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A slider over [min, max] in steps; tells its listener each new value. */
public class ValueSlider extends SeekBar {
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private OnValueChangeListener listener;
    /**
     * min starts at 0 and step at 1, so until setup runs getValue returns the raw progress.
     */
    private float min;
    private float step = 1f;

    public ValueSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fires on each progress change, including those made by setProgress in setValue and
        // setup, not only user drags.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onValueChange(getValue());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setup(int value, float min, float max, float step) {
        this.min = min;
        this.step = step;
        // Rounds the span to whole steps: min 0, max 1 and step 0.25 give a maximum of 4.
        setMax(Math.round((max - min) / step));
        setValue(value);
    }

    public void setValue(float value) {
        // Value 0.6 with min 0 and step 0.25 gives round(2.4) = 2, so getValue afterwards returns
        // 0.5, not 0.6.
        setProgress(Math.round((value - min) / step));
    }

    public float getValue() {
        return min + getProgress() * step;
    }
}
