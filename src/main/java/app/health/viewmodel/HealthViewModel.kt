/*
 * Loads step counts for the last seven days and publishes them through LiveData as chart entries
 * paired with their date labels. loadHealthData builds the date list, looks up each day's count,
 * and sets the pair once from viewModelScope, which runs on the main thread.
 */
package app.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.ChannelManager
import app.autostart.StringHelper
import com.github.mikephil.charting.data.Entry
import app.viewmodel.factory.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class HealthViewModel : BaseViewModel() {
    
    /**
     * Entry x values run 0 to 6 and line up with the date labels, oldest first.
     */
    val healthData = MutableLiveData<Pair<ArrayList<Entry>, Array<String>>>()
    
    /**
     * 获取最近七天的日期数组
     */
    private fun getRecentDates(): Array<String> {
        val dateArray = Array(7) { "" }
        val dateFormat = SimpleDateFormat(StringHelper.decodeString(""), Locale.getDefault())
        
        for (i in 0 until 7) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -i)
            // Fills from the end, so slot 6 is today and slot 0 is six days ago.
            dateArray[6 - i] = dateFormat.format(calendar.time)
        }
        return dateArray
    }
    
    /**
     * 加载健康数据
     */
    fun loadHealthData() {
        viewModelScope.launch {
            val stepCounts = ChannelManager.getStepCounterChannel().getStepCounts()
            val entries = ArrayList<Entry>()
            val dates = getRecentDates()
            var index = 0f
            
            dates.forEach { date ->
                val step = stepCounts[date] ?: 0
                entries.add(Entry(index++, step.toFloat()))
            }
            
            healthData.value = Pair(entries, dates)
        }
    }
}
