/*
 * Lets the user pick three integer values with sliders, shows each one in a label beside its
 * slider, and saves them. onViewCreated loads the stored values into the fields, sliders and
 * labels, then attaches listeners. Each listener truncates the slider's float to an int, keeps it
 * in its field and refreshes the matching label. onPause writes the label texts back to storage,
 * and onDestroy posts the three fields together in one TargetEvent on the default EventBus. All
 * view lookups go through findCachedView, whose cache is emptied in onDestroyView.
 */
package walk.stepcount.target;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.cache.report.TargetEvent;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;
import app.fragment.LazyFragment;
import app.core.main.storage.StorageHelper;
import app.autostart.StringHelper;
import widget.ValueSlider;

public final class CoinTaskFragment extends LazyFragment {
    /**
     * These fields are set only when the matching slider exists in the layout; otherwise they stay
     * 0, and that 0 is what onDestroy posts.
     */
    public int secondValue;
    public int firstValue;
    public int thirdValue;

    public CoinTaskFragment() {
        new MessageHandler();
    }

    public static final void onFirstValueChanged(CoinTaskFragment fragment,
                                                 float it) {
        // The cast truncates, so 5099.7 becomes 5099. The label then shows exactly that integer,
        // which lets onPause parse it back.
        fragment.firstValue = ((int) it);
        TextView textView = (TextView) fragment.findCachedView(ViewIds.firstValueView);
        if (textView != null) {
            textView.setText(String.valueOf(fragment.firstValue));
        }
    }

    public static final void onCloseClicked(CoinTaskFragment fragment,
                                            View it) {
        Activity activity = fragment.getActivity();
        // Finishes only an attached activity that is not already being torn down.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }


    public static final void onSecondValueChanged(CoinTaskFragment fragment,
                                                  float it) {
        // Works the same way as onFirstValueChanged, for the second slider and its label.
        fragment.secondValue = ((int) it);
        TextView textView = (TextView) fragment.findCachedView(ViewIds.secondValueView);
        if (textView != null) {
            textView.setText(String.valueOf(fragment.secondValue));
        }
    }

    public static final void onThirdValueChanged(CoinTaskFragment fragment,
                                                 float it) {
        // Works the same way as onFirstValueChanged, for the third slider and its label.
        fragment.thirdValue = ((int) it);
        TextView textView = (TextView) fragment.findCachedView(ViewIds.thirdValueView);
        if (textView != null) {
            textView.setText(String.valueOf(fragment.thirdValue));
        }
    }



    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.coinTaskFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields hold the last slider values, so subscribers get the final choices in first,
        // second, third order.
        EventBus.getDefault().post(new TargetEvent(this.firstValue, this.secondValue, this.thirdValue));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point the cached views belong to the old root, and clearing the cache stops
        // findCachedView from returning them for a new view.
        this.clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();


        // Each label holds String.valueOf of its field, so parseInt reads the same number back.
        // The cache still has these views because onDestroyView runs after onPause.
        StorageHelper.instance.putInt(StringHelper.decodeString(""), (Integer.parseInt(((TextView) findCachedView(ViewIds.secondValueView))
                .getText().toString())));
        StorageHelper.instance.putInt(StringHelper.decodeString(""), Integer.parseInt(((TextView) findCachedView(ViewIds.firstValueView)).getText().toString()));
        StorageHelper.instance.putInt(StringHelper.decodeString(""), Integer.parseInt(((TextView) findCachedView(ViewIds.thirdValueView))
                .getText().toString()));



    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ValueSlider firstSlider = (ValueSlider) findCachedView(ViewIds.firstSlider);
        if (firstSlider != null) {
            firstSlider.setOnValueChangeListener(newValue -> onFirstValueChanged(this, newValue));

            int firstValue = StorageHelper.instance.getInt(StringHelper.decodeString(""), 5000);
            // The field is set directly so it holds the loaded value even if the slider never
            // reports a change.
            this.firstValue = firstValue;
            firstSlider.setup(firstValue, 3000.0F, 30000.0F, 100.0F);

            TextView firstValueView = (TextView) findCachedView(ViewIds.firstValueView);
            if (firstValueView != null) {
                firstValueView.setText(String.valueOf(firstValue));
            }
        }

        ValueSlider secondSlider = (ValueSlider) findCachedView(ViewIds.secondSlider);
        if (secondSlider != null) {
            secondSlider.setOnValueChangeListener(newValue -> onSecondValueChanged(this, newValue));

            int secondValue = StorageHelper.instance.getInt(StringHelper.decodeString(""), 50);
            this.secondValue = secondValue;
            secondSlider.setup(secondValue, 30.0F, 100.0F, 1.0F);

            TextView secondValueView = (TextView) findCachedView(ViewIds.secondValueView);
            if (secondValueView != null) {
                secondValueView.setText(String.valueOf(secondValue));
            }
        }

        ValueSlider thirdSlider = (ValueSlider) findCachedView(ViewIds.thirdSlider);
        if (thirdSlider != null) {
            thirdSlider.setOnValueChangeListener(newValue -> onThirdValueChanged(this, newValue));

            int thirdValue = StorageHelper.instance.getInt(StringHelper.decodeString(""), 3000);
            this.thirdValue = thirdValue;
            thirdSlider.setup(thirdValue, 2000.0F, 10000.0F, 100.0F);

            TextView thirdValueView = (TextView) findCachedView(ViewIds.thirdValueView);
            if (thirdValueView != null) {
                thirdValueView.setText(String.valueOf(thirdValue));
            }
        }

        ImageView closeButton = (ImageView) findCachedView(ViewIds.closeButton);
        // Finishing the activity leads to onPause and onDestroy, which save and post the values.
        closeButton.setOnClickListener(v -> onCloseClicked(this, v));
    }

    /**
     * Maps a view id to the view found under the current root view.
     */
    public Map<Integer, View> viewCache9 = new LinkedHashMap<>();

    // Looks a view up once in the fragment's root view and remembers it by id.
    public View findCachedView(int viewId) {
        View view = viewCache9.get(viewId);
        // A null root or an absent id gives null and nothing is cached, so a later call tries the
        // lookup again.
        if (view == null) {
            view = getView();
            if (view != null) {
                View v = view.findViewById(viewId);
                if (v != null) {
                    viewCache9.put(viewId, v);
                }
                view = v;
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        viewCache9.clear();
    }
}
