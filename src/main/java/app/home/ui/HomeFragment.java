/*
 * Drives the home screen. A seven-point line chart shows random values for the six earlier days
 * and today's live step count in the last slot. The step label counts up, a progress bar animates
 * toward the step goal, and tap targets open dialogs or routed pages. setupChart runs from
 * onViewCreated, styles the chart, binds clicks and posts loadStepGoal; refreshSteps runs on each
 * resume and each StepsCountEvent, while TargetEvent replaces the goal. These paths share
 * chartValues, stepGoal, the last shown progressPercent, the two animators and a per-id view cache
 * that onDestroyView empties.
 */
package app.home.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.fragment.LazyFragment;
import app.tabs.LayoutIds;
import app.tabs.ResourceIds;
import app.tabs.ViewIds;
import app.dialog.CountdownDialog;
import app.dialog.CountdownDialog2;
import app.dialog.CountdownDialogVariant;
import app.dialog.NoticeDialog;
import app.util.time.DurationConverter;
import app.core.main.tabs.widget.ItemLayout;
import app.autostart.StringHelper;
import app.analytics.ChannelManager;
import app.analytics.DimenUtils;
import app.cache.index.event.StepsCountEvent;
import app.cache.report.TargetEvent;

import widget.ProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 首页 - 健康数据概览、步数进度、打卡、数据详情入口
 */
public final class HomeFragment extends LazyFragment {

    /**
     * Chart y-values, oldest day first. Slots 0 to 5 hold random values from onViewCreated;
     * refreshSteps overwrites slot 6 with today's step count.
     */
    public final ArrayList<Float> chartValues = new ArrayList<>(7);
    /**
     * Divisor for the progress percent; starts at 5000 and is replaced by loadStepGoal and
     * onTargetEvent.
     */
    public int stepGoal = 5000;
    /**
     * Last percent passed to startProgressAnimation. updateProgressPercent compares against it, so
     * an unchanged percent does not restart the bar; it starts at 0, so a 0 percent never
     * animates.
     */
    public int progressPercent;
    /**
     * Current progress-bar animator; replaced for each new percent, ended and dropped in
     * onDestroyView.
     */
    public ValueAnimator progressAnimator;
    /**
     * Shared animator for the step label. It runs 0 to 100 so update listeners can read the value
     * as a percentage of the step difference; cancelled in onDetach.
     */
    public final ValueAnimator stepsAnimator = ValueAnimator.ofFloat(0f, 100f);
    /**
     * View cache keyed by id for findCachedView; holds views of the current hierarchy only.
     */
    public Map<Integer, View> viewCache6 = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return LayoutIds.home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the slots before setupChart so that refreshSteps can index 0 to 6. Each value is
        // an integer drawn from 300 to 500 inclusive, stored as a float.
        for (int i = 0; i < 7; i++) {
            float r = RangesKt.random(new IntRange(300, 500), Random.Default);
            chartValues.add(r);
        }
        setupChart();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so TargetEvent and StepsCountEvent arrive only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart, so the step count, labels and chart are re-read whenever the screen
        // returns to the foreground.
        refreshSteps();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling here stops update callbacks from writing to the step label after the fragment
        // leaves its activity.
        ValueAnimator stepsAnimator = this.stepsAnimator;
        if (stepsAnimator != null) {
            stepsAnimator.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root view reference that setupChart stored.
        setRootView(null);
        if (progressAnimator != null) {
            // end() jumps the bar to its final value before the reference is cleared, so the next
            // startProgressAnimation starts fresh.
            progressAnimator.end();
        }
        progressAnimator = null;
        // Cached views belong to the destroyed hierarchy; clearing them keeps findCachedView from
        // returning them after a new view is created.
        clearViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTargetEvent(TargetEvent event) {
        // Delivered on the main thread, so views can be touched directly. The goal shows as '/'
        // plus the number; for example, 8000 shows '/8000'.
        stepGoal = event.getTarget();
        TextView tv = (TextView) findCachedView(ViewIds.tv_walk_num_fix);
        if (tv != null) {
            tv.setText("/" + stepGoal);
        }
        // Recomputes the percent against the new goal; the bar animates only if the percent
        // changed.
        updateProgressPercent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStepsCountRefreshedEvent(StepsCountEvent event) {
        refreshSteps();
    }

    public final void setupChart() {
        // Stores the fragment view as the root view; the goal lookup below is posted to it.
        setRootView(getView());
        LineChart chart = (LineChart) findCachedView(ViewIds.chart);
        if (chart != null) {
            // Taps and dragging are on, while scaling and pinch zoom are off. Taps reach the
            // value-selected listener that refreshSteps sets.
            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            chart.setTouchEnabled(true);
            chart.setPinchZoom(false);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setDragEnabled(true);

            // Only the left axis shows labels, seven of them, in white outside the chart. A top
            // space of 0 lets the highest value reach the chart edge.
            chart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            chart.getAxisLeft().setLabelCount(7, false);
            chart.getAxisLeft().setSpaceTop(0f);
            chart.getAxisLeft().setTextColor(Color.WHITE);
            chart.getAxisLeft().setGridColor(Color.BLACK);

            chart.getAxisRight().setEnabled(false);

            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            XAxis xAxis = chart.getXAxis();
            Activity nullable = getActivity();
            Resources resources;
            // Takes the axis line color from resources only while an activity is attached;
            // otherwise it uses 0.
            xAxis.setAxisLineColor(nullable != null && (resources = nullable.getResources()) != null ? resources.getColor(ResourceIds.stringRes) : 0);
            chart.getXAxis().setTextSize((float) DimenUtils.dpToPx(0.45f));
            chart.getXAxis().setDrawGridLines(false);

            // Both axes animate in over 1000 ms.
            chart.animateXY(1000, 1000);
        }
        bindClickListeners();
        View rootView = getRootView();
        if (rootView != null) {
            // Posting defers the goal lookup to the view's message queue, so it runs after this
            // setup returns.
            rootView.post(() -> loadStepGoal(this));
        }
    }

    /**
     * Takes the goal from the wp channel's onFragmentVisible result, shows it as '/' plus the
     * goal, then recomputes the percent.
     */
    public static final void loadStepGoal(HomeFragment fragment) {
        fragment.stepGoal = ChannelManager.getWpChannel().onFragmentVisible();
        TextView tv = (TextView) fragment.findCachedView(ViewIds.tv_walk_num_fix);
        if (tv != null) {
            tv.setText("/" + fragment.stepGoal);
        }
        fragment.updateProgressPercent();
    }

    public final void refreshSteps() {
        // Today's count feeds, in order, the label count-up, the detail texts and the last chart
        // point.
        int steps = ChannelManager.getStepCounterChannel().getStepCount();
        animateSteps(steps);
        setProgressLabel(steps);

        // Slot 6 is today because buildLastSevenDays puts today last.
        chartValues.set(6, (float) steps);
        ArrayList<Entry> entries = new ArrayList<>();
        // final so the axis formatter below can capture it; one entry per label gives x values 0
        // to 6.
        final String[] labels = buildLastSevenDays();
        for (int i = 0; i < labels.length; i++) {
            float value = chartValues.get(i);
            entries.add(new Entry(i, value));
        }

        LineChart chart = (LineChart) findCachedView(ViewIds.chart);
        if (chart != null) {
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // X values are entry indexes, so the cast picks a date label. That label is
                    // split on a decoded pattern into at most two parts, and the second part is
                    // shown.
                    String str = labels[(int) value];
                    return str != null ? StringsKt.split(str, Pattern.compile(StringHelper.decodeString("")), 2).get(1) : String.valueOf(value);
                }
            });
            chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return String.valueOf((int) value);
                }
            });
            LineDataSet set;
            // Reusing the existing set keeps its styling and only swaps the entries. Both notify
            // calls are made so the data and the chart recompute their ranges.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                set = (LineDataSet) chart.getData().getDataSetByIndex(0);
                set.setValues(entries);
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                // On the first run, builds the single data set: a linear orange line with solid
                // dots and no value text.
                set = new LineDataSet(entries, StringHelper.decodeString(""));
                set.setDrawValues(false);
                set.setCircleColor(0xFFFF521E);
                set.setMode(LineDataSet.Mode.LINEAR);
                set.setColor(0xFFFF521F);
                set.setDrawCircleHole(false);
                set.setLineWidth((float) DimenUtils.dpToPx(1.5f));
                set.setCircleRadius((float) DimenUtils.dpToPx(1.0f));
                set.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) value);
                    }
                });
                LineData lineData = new LineData(set);
                lineData.setValueTextSize(9f);
                chart.setData(lineData);
            }

            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, Highlight h) {
                    // Fills the detail texts with the tapped point's y value, such as 420 for a
                    // day at 420 steps; a null entry maps to 0.
                    updateProgressLabel(HomeFragment.this, entry != null ? (int) entry.getY() : 0);
                }

                @Override
                public void onNothingSelected() {
                }
            });
            // Redraws after the data or formatter changes.
            chart.invalidate();
        }
    }

    public static final void updateProgressLabel(HomeFragment fragment, int steps) {
        fragment.setProgressLabel(steps);
    }

    public final void updateProgressPercent() {
        // Integer percent of today's live count, even when a chart tap called in. For example,
        // 2600 steps with a goal of 5000 gives 260000 / 5000 = 52; values above 100 are not
        // capped.
        int percent = ChannelManager.getStepCounterChannel().getStepCount() * 100 / stepGoal;
        if (percent != progressPercent) {
            progressPercent = percent;
            startProgressAnimation(percent);
        }
    }

    public final void setProgressLabel(int steps) {
        // Each format pattern below comes from a decoded string and takes one argument.
        TextView tvCalorie = (TextView) findCachedView(ViewIds.home_white_tv_calorie);
        // Arrays.copyOf of a one-element array is simply the varargs array for String.format.
        String str = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{DurationConverter.INSTANCE.Kilometers(steps)}, 1));
        tvCalorie.setText(str);

        // Splits the steps into hours, minutes and seconds; a zero part shows a decoded string
        // instead of '0'.
        DurationConverter.HourMinSec hms = DurationConverter.INSTANCE.durationConverter(steps);
        int h = hms.getHours();
        int m = hms.getMinutes();
        int s = hms.getSeconds();
        TextView tvCountDown = (TextView) findCachedView(ViewIds.tv_count_down);
        if (tvCountDown != null) {
            String hStr = h == 0 ? StringHelper.decodeString("") : String.valueOf(h);
            String mStr = m == 0 ? StringHelper.decodeString("") : String.valueOf(m);
            String sStr = s == 0 ? StringHelper.decodeString("") : String.valueOf(s);
            // Joined with ':' and no zero padding, so 1, 5 and 30 give '1:5:30'.
            tvCountDown.setText(hStr + ':' + mStr + ':' + sStr);
        }

        TextView tvKm = (TextView) findCachedView(ViewIds.home_white_tv_km);
        // The km and walk views both show timeBetween(steps), while the calorie and steps views
        // show Kilometers(steps).
        str = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{DurationConverter.INSTANCE.timeBetween(steps)}, 1));
        tvKm.setText(str);
        TextView tvWalk = (TextView) findCachedView(ViewIds.home_white_tv_walk);
        if (tvWalk != null) {
            str = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{DurationConverter.INSTANCE.timeBetween(steps)}, 1));
            tvWalk.setText(str);
        }
        TextView tvSteps = (TextView) findCachedView(ViewIds.home_white_tv_steps);
        if (tvSteps != null) {
            str = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{DurationConverter.INSTANCE.Kilometers(steps)}, 1));
            tvSteps.setText(str);
        }
        // Every label update, including one from a chart tap, can restart the bar when the percent
        // changed.
        updateProgressPercent();
    }

    /**
     * Counts the step label up from the value it currently shows to {@code targetSteps}.
     */
    public final void animateSteps(int targetSteps) {
        // A missing view, non-numeric text or any exception while reading the label gives -1,
        // which stops the method.
        int curSteps;
        // The IntRef carries the start value into the listener lambda, because curSteps is
        // reassigned below.
        Ref.IntRef startSteps = new Ref.IntRef();
        try {
            TextView tv = (TextView) findCachedView(ViewIds.tv_walk_num);
            Integer intOrNull = StringsKt.toIntOrNull(String.valueOf(tv != null ? tv.getText() : null));
            curSteps = intOrNull != null ? intOrNull : -1;
        } catch (Exception e) {
            curSteps = -1;
        }
        startSteps.element = curSteps;
        if (startSteps.element == -1) {
            return;
        } else if (startSteps.element == targetSteps) {
            return;
        } else {
            int diff = targetSteps - startSteps.element;
            // Only upward changes animate; a lower target leaves the label as it is.
            if (diff <= 0) {
                return;
            } else if (++curSteps == targetSteps) {
                TextView tv2 = (TextView) findCachedView(ViewIds.tv_walk_num);
                if (tv2 != null) {
                    tv2.setText(String.valueOf(targetSteps));
                }
                return;
            } else {
                // Runs 2700 ms; each update shows the start value plus that share of diff.
                stepsAnimator.setDuration(2700);
                stepsAnimator.start();
                stepsAnimator.addUpdateListener(given0 -> updateWalkNumber(diff, this, startSteps, given0));
            }
        }
    }

    public static final void updateWalkNumber(int diff, HomeFragment fragment, Ref.IntRef startSteps, ValueAnimator animation) {
        Object val = animation.getAnimatedValue();
        // For example, with start 1200 and target 1500 the diff is 300: an animated value of 50
        // shows 1200 + (int)(0.5 * 300) = 1350, and 100 shows 1500.
        int inc = (int) ((((Float) val).floatValue() / 100F) * (float) diff);
        TextView tv = (TextView) fragment.findCachedView(ViewIds.tv_walk_num);
        if (tv != null) {
            tv.setText(String.valueOf(startSteps.element + inc));
        }
    }

    /**
     * Cancels the running bar animation first, so the earlier animator stops writing progress
     * before the new one starts.
     */
    public final void startProgressAnimation(int value) {
        ValueAnimator prev = progressAnimator;
        if (prev != null) {
            prev.cancel();
        }
        progressAnimator = null;
        // The bar restarts from 0 rather than from the previous percent, and reaches value after
        // 1500 ms.
        progressAnimator = ValueAnimator.ofInt(0, value);
        if (progressAnimator != null) {
            progressAnimator.addUpdateListener(given0 -> updateProgressBar(this, given0));
        }
        if (progressAnimator != null) {
            progressAnimator.setDuration(1500);
        }
        if (progressAnimator != null) {
            progressAnimator.start();
        }
    }

    public static final void updateProgressBar(HomeFragment fragment, ValueAnimator animation) {
        Object val = animation != null ? animation.getAnimatedValue() : null;
        // Only Integer animated values are applied, which is what ValueAnimator.ofInt produces.
        Integer value = val instanceof Integer ? (Integer) val : null;
        if (value != null) {
            int animValue = value.intValue();
            ProgressView progress = (ProgressView) fragment.findCachedView(ViewIds.progress_bar);
            if (progress != null) {
                progress.setProgress(animValue);
            }
        }
    }

    public final void bindClickListeners() {
        // Four item layouts open dialogs built on the attached activity; the other targets route
        // to pages through ARouter paths.
        FrameLayout layout = (ItemLayout) findCachedView(ViewIds.home_white_day_night_sign);
        if (layout != null) {
            layout.setOnClickListener(given0 -> showDayNightDialog(this, given0));
        }
        FrameLayout layout2 = (ItemLayout) findCachedView(ViewIds.home_white_drink_water);
        if (layout2 != null) {
            layout2.setOnClickListener(given0 -> showDrinkWaterDialog(this, given0));
        }
        ImageView img = (ImageView) findCachedView(ViewIds.img_head);
        if (img != null) {
            img.setOnClickListener(HomeFragment::onHeadClick);
        }
        FrameLayout layout3 = (ItemLayout) findCachedView(ViewIds.home_white_eat);
        if (layout3 != null) {
            layout3.setOnClickListener(given0 -> showEatDialog(this, given0));
        }
        FrameLayout layout4 = (ItemLayout) findCachedView(ViewIds.home_white_sport);
        if (layout4 != null) {
            layout4.setOnClickListener(given0 -> showCalorieDialog(this, given0));
        }
        ConstraintLayout layoutCountDown = (ConstraintLayout) findCachedView(ViewIds.layout_count_down);
        if (layoutCountDown != null) {
            layoutCountDown.setOnClickListener(HomeFragment::openCountDownPage);
        }
        TextView tvSport = (TextView) findCachedView(ViewIds.tv_sport);
        if (tvSport != null) {
            tvSport.setOnClickListener(HomeFragment::openSportPage);
        }
        ConstraintLayout layoutCalendar = (ConstraintLayout) findCachedView(ViewIds.layout_calendar);
        if (layoutCalendar != null) {
            layoutCalendar.setOnClickListener(HomeFragment::openCalendarPage);
        }
        ConstraintLayout layoutKalConsume = (ConstraintLayout) findCachedView(ViewIds.layout_kal_consume);
        if (layoutKalConsume != null) {
            layoutKalConsume.setOnClickListener(HomeFragment::openCaloriePage);
        }
        ConstraintLayout layoutWalkDistance = (ConstraintLayout) findCachedView(ViewIds.layout_walk_distance);
        if (layoutWalkDistance != null) {
            layoutWalkDistance.setOnClickListener(HomeFragment::openWalkDistancePage);
        }
        // Picks one of three decoded descriptions: one for a disabled splash channel, one for
        // blocked or hidden, and one otherwise. The eat item shows the result.
        String stringRes = !ChannelManager.getSplashChannel().isEnabled() ? StringHelper.decodeString("")
                : (ChannelManager.getSplashChannel().isBlocked() || ChannelManager.getSplashChannel().isHidden() ? StringHelper.decodeString("") : StringHelper.decodeString(""));
        ItemLayout view = (ItemLayout) findCachedView(ViewIds.home_white_eat);
        if (view != null) {
            view.setItemtaskDesc(new SpannableString(stringRes));
        }
    }

    public static final void openSportPage(View it) {
        // Routes with an int extra of 1 under a decoded key.
        ARouter.getInstance().build(StringHelper.decodeString("")).withInt(StringHelper.decodeString(""), 1).navigation();
    }

    /**
     * Bound to the head image, but has an empty body, so taps there have no effect.
     */
    public static final void onHeadClick(View it) {
    }

    public static final void showDayNightDialog(HomeFragment fragment, View it) {
        // Each tap builds a new dialog on the attached activity; the other three dialog handlers
        // follow the same pattern.
        new CountdownDialogVariant(fragment.getAttachedActivity()).show();
    }

    public static final void showDrinkWaterDialog(HomeFragment fragment, View it) {
        new NoticeDialog(fragment.getAttachedActivity()).show();
    }

    public static final void showEatDialog(HomeFragment fragment, View it) {
        new CountdownDialog(fragment.getAttachedActivity()).show();
    }

    public static final void showCalorieDialog(HomeFragment fragment, View it) {
        new CountdownDialog2(fragment.getAttachedActivity()).show();
    }

    public static final void openCountDownPage(View it) {
        ARouter.getInstance().build(StringHelper.decodeString("")).navigation();
    }

    public static final void openCalendarPage(View it) {
        ARouter.getInstance().build(StringHelper.decodeString("")).navigation();
    }

    public static final void openCaloriePage(View it) {
        ARouter.getInstance().build(StringHelper.decodeString("")).navigation();
    }

    public static final void openWalkDistancePage(View it) {
        ARouter.getInstance().build(StringHelper.decodeString("")).navigation();
    }

    public final String[] buildLastSevenDays() {
        // Builds date labels oldest to newest for the chart's x axis.
        String[] days = new String[7];
        SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.decodeString(""), Locale.getDefault());
        int i = 0;
        while (i < 7) {
            // A new Calendar on each pass starts from the current time, so every subtraction
            // counts back from today.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -i);
            // The date i days ago goes to slot 6 - i, so today lands at 6 and six days ago at 0.
            days[6 - i] = sdf.format(cal.getTime());
            i++;
        }
        return days;
    }

    /**
     * Looks a view up by id in the fragment's view and caches the result.
     */
    public View findCachedView(int cacheIdx) {
        // Only non-null lookups are cached, so an id absent from the layout is searched again on
        // each call; with no fragment view, the result is null.
        Map<Integer, View> cacheMap = viewCache6;
        View cachedView;
        if ((cachedView = cacheMap.get(cacheIdx)) == null) {
            cachedView = null;
            View containerView = getView();
            if (containerView != null) {
                cachedView = containerView.findViewById(cacheIdx);
                if (cachedView != null) {
                    cacheMap.put(cacheIdx, cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }
        return cachedView;
    }

    @Override
    public void clearViewCache() {
        // Called from onDestroyView.
        viewCache6.clear();
    }
}
