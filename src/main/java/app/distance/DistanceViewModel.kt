/*
 * Builds chart data for the last seven days and publishes it through liveData. loadData takes the
 * seven day keys from buildWeekPair, looks up each day's step count and converts it with
 * DurationConverter. It compares each converted value against the goal and emits the bar entries,
 * the weekday names and a summary BarEntry in one Triple.
 */
package app.distance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.autostart.StringHelper
import app.chart.BarEntry
import app.analytics.ChannelManager
import com.github.mikephil.charting.data.BarEntry as ChartBarEntry
import app.util.time.DurationConverter
import app.viewmodel.factory.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class DistanceViewModel : BaseViewModel() {

    /**
     * Holds the bars (x = 0..6, oldest first), the matching weekday names, and a BarEntry of max,
     * sum, average and goal-met count.
     */
    val liveData: MutableLiveData<Triple<ArrayList<ChartBarEntry>, Array<String?>, BarEntry>> = MutableLiveData()

    // Last seven days, oldest first: formatted dates and the matching weekday names
    fun buildWeekPair(weekNames: Array<String>): Pair<Array<String?>, Array<String?>> {
        val dateLabels = arrayOfNulls<String>(7)
        val fullNames = arrayOfNulls<String>(7)
        val sdf = SimpleDateFormat(StringHelper.decodeString(""), Locale.getDefault())
        for (i in 0 until 7) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_MONTH, -i)
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so dow is 0..6 and weekNames must have seven
            // entries starting with Sunday.
            val dow = cal.get(Calendar.DAY_OF_WEEK) - 1
            // Index 6 - i puts today (i = 0) in the last slot and six days ago in slot 0.
            fullNames[6 - i] = weekNames[dow]
            dateLabels[6 - i] = sdf.format(cal.time)
        }
        return Pair(dateLabels, fullNames)
    }

    fun loadData(dayNames: Array<String>) {
        viewModelScope.launch {
            val goalKm     = ChannelManager.getWpChannel().getGoal() / 1000
            val stepMap    = ChannelManager.getStepCounterChannel().getStepCounts()
            val entries    = ArrayList<ChartBarEntry>()
            var sumKm      = 0f
            var maxKm      = 0f
            var metCount   = 0

            val (dateLabels, fullNames) = buildWeekPair(dayNames)
            // A day with no entry in stepMap counts as 0 steps.
            dateLabels.forEachIndexed { i, date ->
                val km = DurationConverter.INSTANCE.timeBetween(stepMap[date] ?: 0)
                // maxKm starts at 0, so it stays 0 when every day is 0.
                if (km >= maxKm) maxKm = km
                sumKm += km
                if (km >= goalKm) metCount++
                entries.add(ChartBarEntry(i.toFloat(), km))
            }

            // The average always divides by 7, including days with no data.
            liveData.value = Triple(entries, fullNames,
                BarEntry(maxKm, sumKm, sumKm / 7f, metCount))
        }
    }
}
