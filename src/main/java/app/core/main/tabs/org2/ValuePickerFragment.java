package app.core.main.tabs.org2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.StringHelper;
import app.fragment.LazyFragment;
import app.core.main.storage.StorageHelper;
import app.tabs.DrawableIds;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;
import widget.ValueSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment hosting two value pickers. The class is responsible for:
 *  - Showing a state icon that depends on the given tab index
 *  - Persisting chosen values into the global ActionKeys store
 *  - Notifying a listener when the confirm button is tapped.
 */
public final class ValuePickerFragment extends LazyFragment {

    /**
     * Values last reported by the two pickers.
     */
    public float firstValue;
    public float secondValue;

    /** Callback invoked with 1 when the confirm button is tapped. */
    public Function1<? super Integer, Unit> selectionListener;

    /** Tab index that decides which state icon is shown. Defaults to 0. */
    public int selectedTab = 0;

    /**
     * Sets the callback invoked when the values are confirmed.
     */
    public final void setSelectionListener(Function1<? super Integer, Unit> listener) {
        this.selectionListener = listener;
    }

    /**
     * Sets the tab index used to choose the state icon.
     */
    public final void setSelectedTab(int tabIndex) {
        this.selectedTab = tabIndex;
    }

    /** Layout resource of this screen. */
    @Override
    public int getLayoutId() {
        return LayoutIds.layoutValuePicker;
    }

    /** No-op initializer. */
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Attaches the picker and confirm listeners once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringHelper.decodeString(""));
        super.onViewCreated(view, savedInstanceState);

        // Bind live updates for each picker.
        ValueSlider firstPicker = (ValueSlider) findCachedView(ViewIds.firstPicker);
        if (firstPicker != null) {
            firstPicker.setOnValueChangeListener(value -> onFirstValueChanged(this, value));
        }
        ValueSlider secondPicker = (ValueSlider) findCachedView(ViewIds.secondPicker);
        if (secondPicker != null) {
            secondPicker.setOnValueChangeListener(value -> onSecondValueChanged(this, value));
        }

        // Confirm action persists state and informs listener.
        TextView confirm = (TextView) findCachedView(ViewIds.pickerConfirm);
        confirm.setOnClickListener((v) -> onConfirmClicked(this, v));
    }

    /** Stores the value reported by the first picker. */
    public static final void onFirstValueChanged(ValuePickerFragment fragment, float integerValue) {
        Intrinsics.checkNotNullParameter(fragment, StringHelper.decodeString(""));
        fragment.firstValue = integerValue;
    }

    public static final void onSecondValueChanged(ValuePickerFragment fragment, float integerValue) {
        Intrinsics.checkNotNullParameter(fragment, StringHelper.decodeString(""));
        fragment.secondValue = integerValue;
    }

    /**
     * Persists values and notifies the hosting screen, unless the activity is gone or finishing.
     */
    public static final void onConfirmClicked(ValuePickerFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringHelper.decodeString(""));

        // Defensive guard: ensure activity hasn't been detached before touching callbacks.
        Activity detachedWhileTapping = fragment.getActivity();
        if (detachedWhileTapping == null || detachedWhileTapping.isFinishing()) {
            return;
        }

        // Persist both readings in the shared ActionKeys store.
        fragment.saveValues();

        // Notify the listener with 1.
        Function1<? super Integer, Unit> listener = fragment.selectionListener;
        if (listener != null) {
            listener.invoke(1);
        }
    }

    /** Persists the float values under their keys. */
    public final void saveValues() {
        StorageHelper.instance.putFloat(StringHelper.decodeString(""), secondValue);
        StorageHelper.instance.putFloat(StringHelper.decodeString(""), firstValue);
    }

    /**
     * Shows the state icon that matches the selected tab index.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (selectedTab == 0) {
            ImageView state = (ImageView) findCachedView(ViewIds.stateIcon);
            state.setImageResource(DrawableIds.iconFirstOff);
        } else {
            ImageView state = (ImageView) findCachedView(ViewIds.stateIcon);
            state.setImageResource(DrawableIds.iconSecondOff);
        }
    }

    @Override
    public void onDestroyView() {
        // Drop cached view references to avoid leaking the old hierarchy.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache13.clear();
    }

    /** Lazily returns a view from the hosting hierarchy with a small memoization cache. */
    public View findCachedView(int responseCode) {
        Map<Integer, View> cache = viewCache13;
        View alreadyResolved = cache.get(responseCode);

        if (alreadyResolved == null) {
            View root = getView();
            if (root != null) {
                alreadyResolved = root.findViewById(responseCode);
                if (alreadyResolved != null) {
                    cache.put(responseCode, alreadyResolved);
                }
            }
        }

        return alreadyResolved;
    }
    public Map<Integer, View> viewCache13 = new LinkedHashMap<>();
}
