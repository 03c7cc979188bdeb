package app.kcal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.autostart.StringHelper
import app.viewmodel.factory.BaseViewModel
import app.data.StepRepository
import app.detail.DetailStats
import app.util.time.DurationConverter
import kotlinx.coroutines.launch
import u78du78fu795u791u78du78f.u78au7b1u78fu797u795u78au79du797.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u799u78fu78du78au797.u7b1u795u78d
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the calorie chart for the last seven days up to today, with the
 * matching day names and the maximum, total, average and count of days
 * reaching 1500 kcal.
 */
class KcalViewModel : BaseViewModel() {

    val kcalData = MutableLiveData<Triple<ArrayList<u7b1u795u78d>, Array<String>, DetailStats>>()

    private fun buildWeekDays(days: Array<String>): Pair<Array<String>, Array<String>> {
        val fullDays = Array(7) { "" }
        val dayNames = Array(7) { "" }
        val sdf = SimpleDateFormat(StringHelper.decodeString(""), Locale.getDefault())
        (0..6).forEach { offset ->
            val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -offset) }
            val dow = cal.get(Calendar.DAY_OF_WEEK) - 1
            fullDays[6 - offset] = sdf.format(cal.time)
            dayNames[6 - offset] = days[dow]
        }
        return Pair(fullDays, dayNames)
    }

    fun getData(weekDays: Array<String>) {
        viewModelScope.launch {
            val steps = StepRepository.getInstance().stepCounts()
            val kcalEntries = ArrayList<u7b1u795u78d>()
            val (fullDays, dayNames) = buildWeekDays(weekDays)
            var counter = 0F
            var maxKcal = 0F
            var avgKcal = 0F
            var daysOver1500 = 0
            fullDays.forEach { day ->
                val key = day
                val stepCount = steps[key] ?: 0
                val kcal = DurationConverter.INSTANCE.Kilometers(stepCount)
                if (kcal >= maxKcal) maxKcal = kcal
                avgKcal += kcal
                if (kcal >= 1500) daysOver1500++
                kcalEntries.add(u7b1u795u78d(counter, kcal))
                counter++
            }
            kcalData.value = Triple(kcalEntries, dayNames, DetailStats(maxKcal, avgKcal, avgKcal / 7F, daysOver1500))
        }
    }

}
