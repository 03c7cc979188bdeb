/*
 * Builds seven daily bars, oldest first and ending today, and publishes them to kcalData with the
 * day labels and summary figures. getData launches a coroutine that reads a map of step counts and
 * calls buildWeekDays for the formatted date keys and the labels. It then converts each day's
 * count and accumulates the figures in one pass.
 */
package app.kcal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.autostart.StringHelper
import app.viewmodel.factory.BaseViewModel
import app.analytics.ChannelManager
import app.chart.BarEntry
import app.util.time.DurationConverter
import kotlinx.coroutines.launch
import com.github.mikephil.charting.data.BarEntry as ChartBarEntry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the calorie chart for the last seven days up to today, with the
 * matching day names and the maximum, total, average and count of days
 * reaching 1500 kcal.
 */
class KcalViewModel : BaseViewModel() {

    /**
     * Holds the chart bars, the day labels in the same order, and a BarEntry summary; it is only
     * set after getData's coroutine finishes.
     */
    val kcalData = MutableLiveData<Triple<ArrayList<ChartBarEntry>, Array<String>, BarEntry>>()

    private fun buildWeekDays(days: Array<String>): Pair<Array<String>, Array<String>> {
        val fullDays = Array(7) { "" }
        val dayNames = Array(7) { "" }
        val sdf = SimpleDateFormat(StringHelper.decodeString(""), Locale.getDefault())
        (0..6).forEach { offset ->
            val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -offset) }
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so dow is 0 to 6, and days must hold at least
            // seven labels starting with Sunday.
            val dow = cal.get(Calendar.DAY_OF_WEEK) - 1
            // Writing to 6 - offset puts today (offset 0) at index 6 and six days ago at index 0.
            fullDays[6 - offset] = sdf.format(cal.time)
            dayNames[6 - offset] = days[dow]
        }
        return Pair(fullDays, dayNames)
    }

    fun getData(weekDays: Array<String>) {
        viewModelScope.launch {
            val steps = ChannelManager.getStepCounterChannel().getStepCounts()
            val kcalEntries = ArrayList<ChartBarEntry>()
            val (fullDays, dayNames) = buildWeekDays(weekDays)
            var counter = 0F
            var maxKcal = 0F
            var avgKcal = 0F
            var daysOver1500 = 0
            fullDays.forEach { day ->
                val key = day
                // The step map is keyed by the formatted date string, and a day with no entry
                // counts as 0 steps.
                val stepCount = steps[key] ?: 0
                val kcal = DurationConverter.INSTANCE.Kilometers(stepCount)
                // maxKcal starts at 0, so the maximum is never below 0.
                if (kcal >= maxKcal) maxKcal = kcal
                avgKcal += kcal
                if (kcal >= 1500) daysOver1500++
                kcalEntries.add(ChartBarEntry(counter, kcal))
                counter++
            }
            // The second value is the running sum, and the third always divides it by 7. For
            // example, 1400 and 1600 on two days and nothing on the rest gives 3000 and about
            // 428.6.
            kcalData.value = Triple(kcalEntries, dayNames, BarEntry(maxKcal, avgKcal, avgKcal / 7F, daysOver1500))
        }
    }

}
