/*
 * Base screen for a screen that shows one bar chart. onCreate sets the layout, turns a tap on the
 * container into a back press, and applies the base chart style before the subclass hooks
 * initViews and setupListeners run. A subclass later calls bindChart with bars, axis labels and an
 * entry. bindChart builds the data set, formats bar values through the subclass's formatValue,
 * restyles the chart and then calls onChartBound. Each view lookup goes through findCachedView,
 * which keeps found views in viewCache by id.
 */
package app.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import app.secure.SecureActivity;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;

public abstract class ChartActivity extends SecureActivity {

    /**
     * Only non-null views are stored, so an id that is absent from the layout is looked up again
     * on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.expressContainer);
        
        FrameLayout container = (FrameLayout) findCachedView(ViewIds.container);
        if (container != null) {
            // Tapping anywhere on the container acts the same as pressing back.
            container.setOnClickListener(v -> handleBackClick(this, v));
        }

        // Base styling runs before initViews, so settings that a subclass applies to the chart in
        // initViews take effect over these.
        initChartStyle();
        initViews();
        setupListeners();
    }

    public abstract void initViews();

    public abstract void setupListeners();

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public abstract String formatValue(float value, float maxX);

    public abstract void onChartBound(BarEntry bar);

    /**
     * Binds the bars and the x-axis labels to the bar chart, then hands {@code max} to {@link #onChartBound}.
     *
     * @param bars the bars to draw
     * @param day  the x-axis labels, one per bar position
     * @param max  the entry passed on to the value formatter and to {@link #onChartBound}
     */
    public final void bindChart(ArrayList<com.github.mikephil.charting.data.BarEntry> bars, String[] day, final BarEntry max) {

        BarDataSet barDataSet = new BarDataSet(bars, "");
        barDataSet.setColor(0xFFFF6521);

        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The captured max entry is read each time a bar value is drawn, so max must be
                // non-null whenever the chart draws values.
                return formatValue(value, max.getXValue());
            }
        });

        // Set colors for bars
        barDataSet.setColors(0xFF15DE96, 0xFF15DE96, 0xFF15DE96, 0xFF15DE96, 0xFF15DE96, 0xFF15DE96, 0xFFFF6521);

        // Build the chart data
        BarData data = new BarData(barDataSet);
        // Text size and color apply to the value labels drawn above each bar.
        data.setValueTextSize(12f);
        data.setValueTextColor(0xFF666666);

        BarChart barChart = (BarChart) findCachedView(ViewIds.barChart);
        if (barChart != null) {
            XAxis xAxis = barChart.getXAxis();
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis value is cast to an int index, so 2.0 selects day[2]. Each x
                    // position must fall between 0 and day.length - 1, or the lookup throws. A
                    // null label is shown as an empty string.
                    String result = day[(int) value];
                    return result == null ? "" : result;
                }
            });
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Asks for one axis label per entry in day.
            xAxis.setLabelCount(day.length);
            xAxis.setDrawAxisLine(false);
            // The new data is attached here, and invalidate at the end redraws the chart with it
            // and with the styling set around it.
            barChart.setData(data);
            barChart.getLegend().setEnabled(false);
            xAxis.setDrawGridLines(false);
            xAxis.setGridColor(0xFF666666);
            xAxis.setYOffset(12f);
            barChart.getAxisLeft().setDrawZeroLine(true);
            barChart.getAxisLeft().setDrawLabels(false);
            barChart.getAxisLeft().setDrawAxisLine(false);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getAxisRight().setDrawLabels(false);
            barChart.getAxisRight().setDrawAxisLine(false);
            barChart.getAxisRight().setDrawGridLines(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            // Touch is turned off here, while initChartStyle turned it on, so after binding the
            // chart ignores touch.
            barChart.setTouchEnabled(false);
            barChart.setPinchZoom(false);
            barChart.invalidate();
        }

        // onChartBound is called even when the layout has no bar chart.
        onChartBound(max);
    }

    /**
     * Applies the base look once during onCreate. Nothing happens if the layout has no bar chart
     * view.
     */
    public final void initChartStyle() {
        BarChart barChart = (BarChart) findCachedView(ViewIds.barChart);
        if (barChart != null) {
            barChart.getDescription().setEnabled(false);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getLegend().setEnabled(false);
            xAxis.setDrawGridLines(false);
            barChart.getAxisLeft().setDrawZeroLine(true);
            barChart.getAxisLeft().setDrawLabels(false);
            barChart.getAxisLeft().setDrawAxisLine(false);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(true);
            barChart.setPinchZoom(false);
        }
    }

    /**
     * Static target for the container's click listener; it delegates to onBackPressed.
     */
    public static final void handleBackClick(ChartActivity activity, View it) {
        activity.onBackPressed();
    }
}
