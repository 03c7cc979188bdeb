/*
 * Collects upcoming terms for the list shown through termsLiveData. loadData walks this year's
 * terms and then next year's terms using ConfigPrefsWatcher.forEachTerm. Only keys present in
 * SymbolTable.symbolTable are kept. createTerm turns each remaining term into a PromotionItem. It
 * measures the days from today to the term and drops any term whose count is negative.
 */
package app.solar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.autostart.StringHelper
import app.viewmodel.factory.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class SolarTermsViewModel : BaseViewModel() {

    val dateFormat: SimpleDateFormat = SimpleDateFormat(StringHelper.decodeString(""), Locale.getDefault())
    val termsLiveData: MutableLiveData<List<PromotionItem>> = MutableLiveData()

    fun createTerm(
        term: PromotionSlot?,
        todayYear: Int,
        todayDays: Int,
        year: Int,
        month: Int,
        day: Int
    ): PromotionItem? {
        // Zero-pads month and day, for example month 3 becomes "03", so the string fits
        // dateFormat.
        val monthStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()
        val date = "$year-$monthStr-$dayStr"
        val duration = ConfigPrefsWatcher.daysBetween(todayYear, todayDays, dateFormat.parse(date))

        // A negative count means the term is already past, so it is left out.
        if (duration < 0) return null

        // A null slot still yields an item, with empty strings and position 0.
        val id = term?.key ?: ""
        val url = term?.url ?: ""
        val label = term?.label ?: ""
        val tag = term?.position ?: 0
        return PromotionItem(id, duration, url, label, tag)
    }

    fun loadData() {
        viewModelScope.launch {
            val today = Calendar.getInstance()
            val year1 = today.get(Calendar.YEAR)
            val days = today.get(Calendar.DAY_OF_YEAR)
            val items = ArrayList<PromotionItem>()

            val solarTerms = ConfigPrefsWatcher()
            solarTerms.forEachTerm(year1) { key, y, m, d ->
                if (SymbolTable.symbolTable.containsKey(key)) {
                    val item = createTerm(SymbolTable.symbolTable.getValue(key), year1, days, y, m, d)
                    if (item != null) items.add(item)
                }
            }

            // Next year's terms fill the list up to 24 entries
            val nextTerms = ConfigPrefsWatcher()
            nextTerms.forEachTerm(year1 + 1) { key, y, m, d ->
                if (SymbolTable.symbolTable.containsKey(key) && items.size < 24) {
                    // The days are still counted from today, not from the start of next year.
                    val item = createTerm(SymbolTable.symbolTable.getValue(key), year1, days, y, m, d)
                    if (item != null) items.add(item)
                }
            }

            termsLiveData.value = items
        }
    }
}
