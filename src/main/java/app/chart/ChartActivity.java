package app.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import u78du78fu795u791u78du78f.u78au7b1u78fu797u795u78au79du797.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u795u791u7b1u79f.u799u78fu78du78au797_2;
import u78du78fu795u791u78du78f.u78au7b1u78fu797u795u78au79du797.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u799u78fu78du78au797.u799u7b1u791u78du78fu7a5u78fu791;
import u78du78fu795u791u78du78f.u78au7b1u78fu797u795u78au79du797.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u799u78fu78du78au797.u7a5u79fu795u78fu7b1u78d;
import u78du78fu795u791u78du78f.u78au7b1u78fu797u795u78au79du797.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u799u78fu78du78au797.u7b1u795u78d;
import u78du78fu795u791u78du78f.u78au7b1u78fu797u795u78au79du797.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u799u799u799.u78au7b1u78fu797u795u78au79du797_2;
import app.secure.SecureActivity;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;

public abstract class ChartActivity extends SecureActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.expressContainer);
        
        FrameLayout container = (FrameLayout) findCachedView(ViewIds.container);
        if (container != null) {
            container.setOnClickListener(v -> handleBackClick(this, v));
        }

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
    public final void bindChart(ArrayList<u7b1u795u78d> bars, String[] day, final BarEntry max) {

        u7a5u79fu795u78fu7b1u78d barDataSet = new u7a5u79fu795u78fu7b1u78d(bars, "");
        barDataSet.ޟޟޥ(0xFFFF6521);

        barDataSet.ޙޱޑލޏޥޏޑ(new u799u78fu78du78au797_2() {
            @Override
            public String ޙޱޑލޏޥޏޑ(float value) {
                return formatValue(value, max.getXValue());
            }
        });

        // Set colors for bars
        barDataSet.ޙޱޑލޏޥޏޑ(0xFF15DE96, 0xFF15DE96, 0xFF15DE96, 0xFF15DE96, 0xFF15DE96, 0xFF15DE96, 0xFFFF6521);

        // Build the chart data
        u799u7b1u791u78du78fu7a5u78fu791 data = new u799u7b1u791u78du78fu7a5u78fu791(barDataSet);
        data.ޙޱޑލޏޥޏޑ(12f);
        data.ޥޟޕޏޱލ(0xFF666666);

        BarChart barChart = (BarChart) findCachedView(ViewIds.barChart);
        if (barChart != null) {
            u78au7b1u78fu797u795u78au79du797_2 xAxis = barChart.getXAxis();
            xAxis.ޙޱޑލޏޥޏޑ(new u799u78fu78du78au797_2() {
                @Override
                public String ޙޱޑލޏޥޏޑ(float value, u78du78fu795u791u78du78f.u78au7b1u78fu797u795u78au79du797.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u799u799u799.u799u7b1u791u78du78fu7a5u78fu791 axis) {
                    String result = day[(int) value];
                    return result == null ? "" : result;
                }
            });
            xAxis.ޙޱޑލޏޥޏޑ(u78au7b1u78fu797u795u78au79du797_2.u799u7b1u791u78du78fu7a5u78fu791.BOTTOM);
            xAxis.ޙޏލފޗ(day.length);
            xAxis.ޥޟޕޏޱލ(false);
            barChart.setData(data);
            barChart.getLegend().ޙޱޑލޏޥޏޑ(false);
            xAxis.ޱޕލ(false);
            xAxis.ޙޱޑލޏޥޏޑ(0xFF666666);
            xAxis.ޙޱޑލޏޥޏޑ(12f);
            barChart.getAxisLeft().ޙޏލފޗ(true);
            barChart.getAxisLeft().ޙޙޙ(false);
            barChart.getAxisLeft().ޥޟޕޏޱލ(false);
            barChart.getAxisLeft().ޱޕލ(false);
            barChart.getAxisRight().ޙޙޙ(false);
            barChart.getAxisRight().ޥޟޕޏޱލ(false);
            barChart.getAxisRight().ޱޕލ(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(false);
            barChart.setPinchZoom(false);
            barChart.invalidate();
        }

        onChartBound(max);
    }

    public final void initChartStyle() {
        BarChart barChart = (BarChart) findCachedView(ViewIds.barChart);
        if (barChart != null) {
            barChart.getDescription().ޙޱޑލޏޥޏޑ(false);
            u78au7b1u78fu797u795u78au79du797_2 xAxis = barChart.getXAxis();
            xAxis.ޙޱޑލޏޥޏޑ(u78au7b1u78fu797u795u78au79du797_2.u799u7b1u791u78du78fu7a5u78fu791.BOTTOM);
            barChart.getLegend().ޙޱޑލޏޥޏޑ(false);
            xAxis.ޱޕލ(false);
            barChart.getAxisLeft().ޙޏލފޗ(true);
            barChart.getAxisLeft().ޙޙޙ(false);
            barChart.getAxisLeft().ޥޟޕޏޱލ(false);
            barChart.getAxisLeft().ޱޕލ(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(true);
            barChart.setPinchZoom(false);
        }
    }

    public static final void handleBackClick(ChartActivity activity, View it) {
        activity.onBackPressed();
    }
}
