/*
 * Shows health data from a HealthViewModel as a line chart and fills summary text views when a
 * chart point is tapped. The view model is created lazily from a CacheProvider factory and kept in
 * this fragment's own ViewModelStore. Both onFragmentVisible and lazyLoad ask it to load data.
 * Each emitted pair of entry list and label array goes through refreshChart into drawChart, which
 * builds the data set on the first draw and swaps its values afterwards. Views are found through
 * an id cache that onDestroyView empties, so views from a destroyed layout are never reused.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.cache.CacheProvider;
import app.lifecycle.LiveDataObserver;
import app.fragment.LazyFragment;
import app.tabs.DrawableIds;
import app.tabs.LayoutIds;
import app.tabs.ResourceIds;
import com.app.health.tabs.StringIds;
import app.tabs.ViewIds;
import app.util.time.DurationConverter;
import app.health.viewmodel.HealthViewModel;
import app.autostart.StringHelper;
import app.analytics.DimenUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ChartFragment extends LazyFragment {

    /**
     * Resolved on the first getValue call, so the view model is built only when getViewModel first
     * runs; its factory calls requireActivity, so that first call needs the fragment to be
     * attached.
     */
    public final Lazy viewModelDelegate;

    /**
     * Maps view ids to views of the current layout; only non-null lookups are stored, and entries
     * hold only until clearViewCache runs.
     */
    public Map<Integer, View> viewCache3;

    public ChartFragment() {

        viewCache3 = new LinkedHashMap<>();

        Function0<ViewModelProvider.Factory> factoryProducer = () -> {
            return CacheProvider.INSTANCE.createRepository(requireActivity());
        };
        // The owner is the fragment itself, so the view model lives in this fragment's store and
        // not in the activity's.
        Function0<Fragment> ownerProducer = () -> this;

        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(HealthViewModel.class),
                () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(),
                factoryProducer
        );
    }

    public static final float getLeftAxisMinimum(ChartFragment fragment, ILineDataSet dataSet, LineDataProvider dataProvider) {
        return ((LineChart) fragment.findCachedView(ViewIds.chart))
                .getAxisLeft().getAxisMinimum();
    }

    /**
     * Bridge from the chart selection listener to updateStats.
     */
    public static final void onEntrySelected(ChartFragment fragment, int value) {
        fragment.updateStats(value);
    }

    /**
     * Opens a routed screen, passing this fragment's title string and one more fixed extra; the
     * route and keys come from StringHelper.decodeString.
     */
    public static final void navigateToDetail(ChartFragment fragment, View v) {
        ARouter.getInstance().build(StringHelper.decodeString("")).withString(
                StringHelper.decodeString(""),
                fragment.getString(StringIds.titleRes)
        ).withString(StringHelper.decodeString(""), StringHelper.decodeString("")).navigation();
    }

    /**
     * Receives the raw ArrayList from the LiveData pair and passes it on unchanged to drawChart.
     */
    public static final void refreshChart(ChartFragment fragment, ArrayList entries, String[] labels) {
        fragment.drawChart(entries, labels);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so cached views of the destroyed layout are dropped before a new view
        // can be created.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chart styling is set before the observer is registered, so drawChart only has to supply
        // data.
        initChart();
        LinearLayout detailLayout = (LinearLayout) findCachedView(ViewIds.layoutDetail);
        if (detailLayout != null) {
            // The click listener is added only when the layout contains the detail row.
            detailLayout.setOnClickListener((view1) -> navigateToDetail(ChartFragment.this, view1));
        }
        LiveDataObserver.observe(
                this,
                getViewModel().getHealthData(),
                pair -> {
                    // The pair's first element is the entry list and the second the x-axis labels;
                    // both are cast unchecked.
                    ChartFragment.refreshChart(ChartFragment.this, (ArrayList) ((kotlin.Pair) pair).getFirst(), (String[]) ((kotlin.Pair) pair).getSecond());
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Fills three text views from the tapped point's value, which is the entry's y truncated to
     * int. Each text view is cast and used without a null check.
     */
    public final void updateStats(int totalMin) {

        TextView caloriesView = (TextView) this.findCachedView(ViewIds.tvCalories);
        // Arrays.copyOf just builds the one-element varargs array for String.format.
        String calories = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{DurationConverter.INSTANCE
                .Kilometers(totalMin)}, 1));

        caloriesView.setText(calories);
        // Splits totalMin into hour, minute and second parts; the text joins them with ':' without
        // zero padding, so parts 1, 5 and 30 give "1:5:30", and a zero part is replaced by a fixed
        // decoded string.
        DurationConverter.HourMinSec currentObject = DurationConverter.INSTANCE.durationConverter(totalMin);
        int hours = currentObject.getHours();
        int minutes = currentObject.getMinutes();
        int secs = currentObject.getSeconds();
        ((TextView) this.findCachedView(ViewIds.tvDuration)).setText(((hours == 0) ?
                StringHelper.decodeString("") : String.valueOf(hours)) + ':' + ((minutes == 0) ? StringHelper.decodeString("") : String.valueOf(minutes)) + ':' + ((secs == 0) ? StringHelper.decodeString("") : String.valueOf(secs)));

        TextView distanceView = (TextView) this.findCachedView(ViewIds.tvDistance);
        String distanceStr = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{DurationConverter.INSTANCE
                .timeBetween(totalMin)}, 1));
        distanceView.setText(distanceStr);
    }

    public final HealthViewModel getViewModel() {
        return (HealthViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Reloads each time the fragment becomes visible, so the chart follows fresh data.
        getViewModel().loadHealthData();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        getViewModel().loadHealthData();
    }

    /**
     * Returns the cached view, or else searches the fragment's root view. It gives null when no
     * view exists or the id is absent; misses are not cached, so later calls retry.
     */
    public View findCachedView(int id) {
        View view = this.viewCache3.get(Integer.valueOf(id));
        if (view == null) {
            View parentView = this.getView();
            if (parentView != null) {
                view = parentView.findViewById(id);
                if (view != null) {
                    this.viewCache3.put(Integer.valueOf(id), view);
                }
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache3.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragmentChart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Entries use the label index as x, so labels must have an element for every x value the axis
     * asks to format, or the formatter indexes out of range.
     */
    public final void drawChart(ArrayList<Entry> entries,
                                final String[] labels) {
        XAxis xAxis;
        LineDataSet dataSet;
        LineChart chart = (LineChart) this.findCachedView(ViewIds.chart);
        if (chart != null) {
            xAxis = chart.getXAxis();
        } else {
            xAxis = null;
        }
        if (xAxis != null) {
            xAxis.setValueFormatter(new ValueFormatter() {

                // Shows the second part of the label split by the pattern, else the raw value.
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis value is truncated to an index, so 2.0 reads labels[2].
                    String label = labels[(int) value];
                    String result;
                    if (label != null) {

                        Pattern pattern = Pattern.compile(StringHelper.decodeString(""));
                        // The limit of 2 splits only at the first match, so a label with several
                        // matches keeps everything after the first in parts.get(1).
                        List<String> parts = StringsKt.split(label, pattern, 2);

                        if (parts != null && parts.size() > 1) {
                            result = parts.get(1);
                            if (result != null) {
                                return result;
                            }
                        }
                    }
                    // Without a second part the raw float is shown, for example "3.0".
                    result = String.valueOf(value);
                    return result;
                }
            });
        }
        YAxis yAxisLeft = null;
        LineChart lineChart = (LineChart) this.findCachedView(ViewIds.chart);
        if (lineChart != null) {
            yAxisLeft = lineChart.getAxisLeft();
        }
        if (yAxisLeft != null) {
            yAxisLeft.setValueFormatter(new ValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Left-axis labels drop the fraction, so 12.8 shows as "12".
                    return String.valueOf((int) value);
                }
            });
        }
        // When the chart already holds a data set, only its values are replaced, keeping the
        // styling from the first draw.
        if ((((LineChart) this.findCachedView(ViewIds.chart)).getData() != null) && ((LineData) ((LineChart) this.findCachedView(ViewIds.chart)).getData()).getDataSetCount() > 0) {
            dataSet = (LineDataSet) ((LineData) ((LineChart) this.findCachedView(ViewIds.chart)).getData()).getDataSetByIndex(0);
            dataSet.setValues(entries);
            LineChart dataChart = (LineChart) this.findCachedView(ViewIds.chart);
            if (dataChart != null) {
                LineData lineData = (LineData) dataChart.getData();
                if (lineData != null) {
                    // Data min/max and then the chart's axes are recomputed, or the new values
                    // would be drawn against the old ranges.
                    lineData.notifyDataChanged();
                }
            }
            LineChart changedChart = (LineChart) this.findCachedView(ViewIds.chart);
            if (changedChart != null) {
                changedChart.notifyDataSetChanged();
            }
        } else {
            // First draw: builds and styles the single data set that later draws reuse.
            dataSet = new LineDataSet(entries, StringHelper.decodeString(""));
            dataSet.setDrawValues(false);
            dataSet.setCircleColor(-16741633);
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setColor(-16741633);
            // Sizes are converted from dp to pixels so the line keeps its look on screens of
            // different density.
            dataSet.setLineWidth((float) DimenUtils.dpToPx(2.0F));
            dataSet.setCircleRadius((float) DimenUtils.dpToPx(1.5F));
            dataSet.setFillColor(1275115516);
            dataSet.setDrawFilled(true);
            Context ctx = ChartFragment.this.getActivity();
            Drawable fillDrawable;
            // getActivity is null once detached; the fill drawable is then set to null.
            if (ctx != null) {
                fillDrawable = ContextCompat.getDrawable(ctx, DrawableIds.chartFill);
            } else {
                fillDrawable = null;
            }
            dataSet.setFillDrawable(fillDrawable);
            // Fill the area down to the left axis minimum.
            dataSet.setFillFormatter((set, provider) -> getLeftAxisMinimum(ChartFragment.this, set, provider));
            dataSet.setValueFormatter(new ValueFormatter() {

                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) value);
                }
            });
            LineChart lineChart2 = (LineChart) this.findCachedView(ViewIds.chart);
            if (lineChart2 != null) {
                LineData lineData = new LineData(dataSet);
                // Sets the value text size on the new LineData.
                lineData.setValueTextSize(9.0F);
                lineChart2.setData(lineData);
            }
        }

        LineChart lineChart3 = (LineChart) this.findCachedView(ViewIds.chart);
        if (lineChart3 != null) {
            // Set on every draw, replacing the previous listener.
            lineChart3.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // A null entry reports 0; otherwise y is truncated, so 42.9 reports 42.
                    onEntrySelected(ChartFragment.this, e != null ? (int) e.getY() : 0);
                }

                @Override
                public void onNothingSelected() {
                }
            });
            // Forces a redraw so both the new-data and updated-data paths appear on screen.
            lineChart3.invalidate();
        }
    }

    /**
     * One-time styling; does nothing when the layout has no chart view.
     */
    public final void initChart() {
        LineChart chart = (LineChart) this.findCachedView(ViewIds.chart);
        if (chart != null) {
            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            chart.setTouchEnabled(true);
            chart.setPinchZoom(false);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setDragEnabled(true);
            chart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // Asks for 7 left-axis labels without forcing the count, so the library may choose
            // nearby evenly spaced values.
            chart.getAxisLeft().setLabelCount(7, false);
            // No extra space above the largest value, so the axis top sits at the data maximum.
            chart.getAxisLeft().setSpaceTop(0.0F);
            chart.getAxisLeft().setTextColor(-1);
            chart.getAxisLeft().setGridColor(-16777216);
            chart.getAxisRight().setEnabled(false);
            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            chart.getXAxis().setAxisLineColor(ContextCompat.getColor(chart.getContext(), ResourceIds.chartText));
            chart.getXAxis().setTextSize((float) DimenUtils.dpToPx(0.45F));
            chart.getXAxis().setDrawGridLines(false);
            // Animates both axes over 1000 ms when the chart is first set up.
            chart.animateXY(1000, 1000);
        }
    }

}
