/*
 * Shows a seven-day step line chart, stats derived from today's step count, and an animated
 * progress view toward a step goal. When the view is created, onViewCreated seeds the seven daily
 * values and setupChart styles the chart, reads the goal, and draws the label and percent. After
 * that, onResume and each StepsCountEvent rerun loadWeeklyData, which writes today's count into
 * the last slot, refreshes the stats and updates or builds the chart data. Goal changes arrive as
 * TargetEvent and redraw the percent and label. The progress animator is shared, so starting a new
 * animation cancels the running one.
 */
package app.home.ui

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import widget.ProgressView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.AxisBase
import app.autostart.StringHelper
import app.tabs.ViewIds
import app.tabs.LayoutIds
import app.analytics.ChannelManager
import app.analytics.DimenUtils
import app.cache.index.event.StepsCountEvent
import app.cache.report.TargetEvent
import app.fragment.LazyFragment
import app.util.time.DurationConverter

class StepsChartFragment : LazyFragment() {
    /**
     * Y values for the chart in day order: index 0 is six days ago and index 6 is today, the same
     * order lastSevenDays returns.
     */
    private val dailyValues = ArrayList<Float>(7)

    /**
     * Only one progress animation runs at a time. animateProgress cancels and replaces it, and
     * onDestroyView ends it.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Divisor for the percent. setupChart replaces it with the channel goal, and each TargetEvent
     * replaces it again.
     */
    var goalSteps = 20000

    override fun getLayoutId(): Int = LayoutIds.stepsChart

    override fun initView(savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        setRootView(null)
        progressAnimator?.end()
        progressAnimator = null
    }

    override fun onDetach() {
        super.onDetach()
        percentAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        loadWeeklyData()
    }

    override fun onStart() {
        super.onStart()
        // Registering on start and unregistering on stop means the @Subscribe handlers only run
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepsCountRefreshedEvent(event: StepsCountEvent) {
        //步数数据实时刷新
        loadWeeklyData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTargetEvent(event: TargetEvent) {
        // The goal is assigned first because updatePercent and updateStepsLabel both read it.
        GlobalScope.launch(Dispatchers.Main) {
            this@StepsChartFragment.goalSteps = event.target
            this@StepsChartFragment.updatePercent()
            this@StepsChartFragment.updateStepsLabel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repeat(7) {
            // Each day starts at a random whole number from 300 to 500 inclusive. loadWeeklyData
            // later overwrites index 6 with today's live count.
            dailyValues.add((300..500).random().toFloat())
        }
        this.setupChart()
    }

    private fun showDayStats(steps: Int) {
        // The converter result is destructured into three parts, and only the first two are
        // combined. For example, 1 and 25 give 85 minutes.
        val (h, m, s) = DurationConverter.INSTANCE.durationConverter(steps)
        val totalMinutes = h * 60 + m
        val stepsTextView = view?.findViewById<TextView>(ViewIds.stepsText)
        stepsTextView?.text = totalMinutes.toString()
        val distanceTextView = view?.findViewById<TextView>(ViewIds.distanceText)
        // Rounded half up to one decimal, so a result of 2.35 shows as 2.4.
        distanceTextView?.text = DurationConverter.INSTANCE.timeBetween(steps).toBigDecimal().setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        val calorieTextView = view?.findViewById<TextView>(ViewIds.calorieText)
        // Rounded half up to a whole number, so 87.5 shows as 88.
        calorieTextView?.text = DurationConverter.INSTANCE.Kilometers(steps).toBigDecimal().setScale(0, BigDecimal.ROUND_HALF_UP).toString()
        this.updatePercent()
    }

    /**
     * Holds the last percent sent to the animator. Because it starts at 0, a 0 result never
     * animates. Repeated equal results are skipped, so frequent step events do not restart the
     * animation.
     */
    private var lastPercent = 0
    private fun updatePercent() {
        val info = ChannelManager.getStepCounterChannel()
        // Integer division truncates. For example, 4500 steps against a 20000 goal gives 450000 /
        // 20000 = 22. Counts above the goal give values over 100.
        val newPercent = (info.getCurrentSteps() * 100 / goalSteps)
        if (newPercent != lastPercent) {
            lastPercent = newPercent
            this.animateProgress(newPercent)
        }
    }

    private fun updateStepsLabel() {
        val stepInfo = ChannelManager.getStepCounterChannel()
        val currentSteps = stepInfo.getCurrentSteps()
        val text = StringHelper.decodeString("") + currentSteps + StringHelper.decodeString("") + goalSteps
        val spannable = SpannableString(text)
        val largerSize = DimenUtils.dpToPx(36f)
        // The enlarged, bold range starts at offset 3 and ends at 4 plus the digit count of the
        // steps. For 4500 steps that covers offsets 3 up to 8.
        spannable.setSpan(AbsoluteSizeSpan(largerSize), 3, 4 + currentSteps.toString().length, 0)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 3, 4 + currentSteps.toString().length, 0)
        // view!! requires a live view. This method is reached from setupChart after the view is
        // created, and from TargetEvent while the fragment is started.
        val percentTextView = view!!.findViewById<TextView>(ViewIds.percentText)
        percentTextView.text = spannable
    }

    private fun onPercentChanged(percent: Int) {
    }

    private val percentAnimator = ValueAnimator.ofFloat(0f, 100f)

    private fun setupChart() {
        this.setRootView(this.view)

        // --- MPAndroidChart Setup ---
        val chart = view?.findViewById<LineChart>(ViewIds.lineChart)
        if (chart != null) {
            chart.setDrawGridBackground(false)
            chart.setScaleEnabled(false)
            chart.setTouchEnabled(true)
            chart.setPinchZoom(false)
            chart.description.setEnabled(false)
            chart.legend.setEnabled(false)
            chart.setDragEnabled(true)

            // 左侧Y轴
            chart.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            // Asks for seven labels without forcing them, so the chart may choose nearby round
            // values.
            chart.axisLeft.setLabelCount(7, false)
            chart.axisLeft.setSpaceTop(0f)
            chart.axisLeft.setTextColor(Color.WHITE)
            chart.axisLeft.setGridColor(Color.WHITE)

            // 右侧Y轴
            chart.axisRight.setEnabled(false)

            // X轴
            chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            chart.xAxis.setAxisLineColor(Color.WHITE)
            chart.xAxis.setTextSize(DimenUtils.dpToPx(0.45f).toFloat())
            chart.xAxis.setDrawGridLines(false)
            chart.xAxis.setGridColor(Color.WHITE)
            chart.xAxis.setTextColor(Color.WHITE)

            // 动画
            chart.animateXY(1000, 1000)
        }

        // --- Click listeners and control setup ---
        this.bindClickListeners()
        // The goal is read before updatePercent divides by it and updateStepsLabel prints it.
        goalSteps = ChannelManager.getWpChannel().getGoal()
        this.updatePercent()
        this.updateStepsLabel()
    }

    // --- MPAndroidChart: 数据更新和绘制 ---
    private fun loadWeeklyData() {
        // 1. Get current steps
        val stepInfo = ChannelManager.getStepCounterChannel()
        val currentSteps = stepInfo.getCurrentSteps()
        this.onPercentChanged(currentSteps)
        this.showDayStats(currentSteps)

        // 2. Update the last day's value in our list
        dailyValues[6] = currentSteps.toFloat()

        // 3. Prepare chart data
        val entries = mutableListOf<Entry>()
        val dates = this.lastSevenDays()
        for (i in dates.indices) {
            // x is the day index, so x = 6 is today and the axis formatter maps it back to
            // dates[6].
            entries.add(Entry(i.toFloat(), dailyValues[i]))
        }

        // 4. Update Chart
        val chart = view?.findViewById<LineChart>(ViewIds.lineChart)
        chart?.let {
            // Custom X-axis formatter for the date labels
            it.xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // The label is the text after the first match of the separator pattern; the
                    // split limit of 2 keeps any later matches inside that text.
                    val dateString = dates[value.toInt()] ?: return value.toString()
                    val parts = dateString.split(Pattern.compile(StringHelper.decodeString("")), 2)
                    return parts?.get(1) ?: value.toString()
                }
            })

            it.axisLeft.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return value.toInt().toString()
                }
            })

            // If data set exists, update it; otherwise, create it
            if (it.data != null && it.data!!.getDataSetCount() > 0) {
                val dataSet = it.data!!.getDataSetByIndex(0) as LineDataSet
                dataSet.setValues(entries)
                it.data!!.notifyDataChanged()
                it.notifyDataSetChanged()
            } else {
                val dataSet = LineDataSet(entries, StringHelper.decodeString(""))
                dataSet.setDrawValues(false)
                dataSet.setCircleColor(Color.WHITE)
                dataSet.setCircleHoleColor(Color.WHITE)
                dataSet.setMode(LineDataSet.Mode.LINEAR)
                dataSet.setColor(0xFF7553EB.toInt())
                dataSet.setDrawCircleHole(false)
                dataSet.setLineWidth(DimenUtils.dpToPx(1.5f).toFloat())
                dataSet.setCircleRadius(DimenUtils.dpToPx(1f).toFloat())
                dataSet.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return value.toInt().toString()
                    }
                })
                val lineData = LineData(dataSet)
                lineData.setValueTextSize(9f)
                it.data = lineData
            }

            // The listener is set again on every load and ignores selections.
            it.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}
                override fun onValueSelected(p0: Entry?, p1: Highlight?) {}
            })

            it.invalidate()
        }
    }

    // Helper to get dates for the last 7 days
    private fun lastSevenDays(): Array<String?> {
        val dates = arrayOfNulls<String>(7)
        val sdf = SimpleDateFormat(StringHelper.decodeString(""), Locale.getDefault())
        for (i in 0 until 7) {
            val cal = Calendar.getInstance()
            // A fresh Calendar is used on each pass, so the date is i days before now. The array
            // is filled backwards, so dates[6] is today and dates[0] is six days ago.
            cal.add(Calendar.DATE, -i)
            dates[6 - i] = sdf.format(cal.time)
        }
        return dates
    }

    private fun bindClickListeners() {
        val detailButton = view?.findViewById<TextView>(ViewIds.detailButton)
        detailButton?.setOnClickListener { 
            ARouter.getInstance().build(StringHelper.decodeString("")).navigation()
        }
    }

    private fun animateProgress(percent: Int) {
        // The old animator is cancelled so that two animations never write to the view at once.
        // Each new animation restarts from 0 rather than from the previous percent.
        progressAnimator?.cancel()
        progressAnimator = null
        progressAnimator = ValueAnimator.ofInt(0, percent).apply {
            addUpdateListener { anim ->
                val value = anim.animatedValue
                if (value is Int) {
                    // The view is looked up on every frame. Once the fragment's view is gone the
                    // lookup returns null and the frame is skipped.
                    val progressView = this@StepsChartFragment.view?.findViewById<ProgressView>(ViewIds.progressView)
                    progressView?.setProgress(value)
                }
            }
            // The full animation from 0 to the target percent lasts 1500 ms regardless of its
            // size.
            duration = 1500
            start()
        }
    }
}
