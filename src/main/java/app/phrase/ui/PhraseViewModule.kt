/*
 * Holds a paged list of phrases and reports each change as an ActionKeys state on resultLiveData.
 * loadUsers fills PhraseStore.recentUsers first and then calls setLoadState. setLoadState fetches
 * the raw phrase list, and parserPhrase turns it into PhraseBeans, each given a random recent
 * user. PhraseStore is shared state: allPhrases holds every parsed phrase, favoritePhrases holds
 * those revealed so far, selectedIndex is the last revealed position in allPhrases, and pageIndex
 * counts reveals since clearPhrases. loadNextPage, loadPhrases and addUserPhrase move phrases from
 * allPhrases into favoritePhrases.
 */
package app.phrase.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.CacheProvider
import app.viewmodel.factory.BaseViewModel
import app.autostart.StringHelper.decodeString
import app.scope.response.BaseResponse
import app.logging.callback.Callback2
import app.promotion.api.ContentRequest
import app.promotion.api.NicknameRequest
import app.promotion.model.ApiResult as ActionKeys
import com.weldeza.pharse.bean.PhraseBean
import com.weldeza.pharse.bean.RoboUserBean
import app.device.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class PhraseViewModule : BaseViewModel() {

    /**
     * Written with .value, which LiveData accepts only on the main thread, so every writer must
     * run there.
     */
    val resultLiveData = MutableLiveData<ActionKeys>()

    fun loadPhrases() {
        // The phrases not shown yet, up to the last one; they count as shown afterwards
        val phrases = PhraseStore.instance.allPhrases.subList(
            minOf(PhraseStore.instance.selectedIndex + 1, PhraseStore.instance.allPhrases.size),
            PhraseStore.instance.allPhrases.size
        )

        // Example: with five phrases and selectedIndex 2, phrases 3 and 4 are appended and
        // selectedIndex becomes 4. With an empty allPhrases the sublist is empty and selectedIndex
        // is set to 0.
        PhraseStore.instance.favoritePhrases.addAll(phrases)
        PhraseStore.instance.selectedIndex = maxOf(PhraseStore.instance.allPhrases.size - 1, 0)

        resultLiveData.value = ActionKeys.Success(
            false,
            PhraseStore.instance.favoritePhrases,
            0, true
        )
    }

    fun clearPhrases() {
        // Resets the reveal count, so the next loadNextPage reveals a single phrase and stops.
        PhraseStore.instance.pageIndex = 0
    }

    fun loadNextPage() {
        // At most three phrases are shown per page
        if (PhraseStore.instance.pageIndex >= 3) {
            return
        }
        // Nothing is left to reveal, so it fetches more without reporting a Loading state. After
        // parsing, parserPhrase calls loadNextPage again.
        if (PhraseStore.instance.allPhrases.size <= PhraseStore.instance.selectedIndex + 1) {
            setLoadState(true)
            return
        }
        PhraseStore.instance.selectedIndex++
        PhraseStore.instance.pageIndex++
        PhraseStore.instance.favoritePhrases.add(PhraseStore.instance.allPhrases[PhraseStore.instance.selectedIndex])

        // After the increment, pageIndex is 1 only when it was 0 before the call. So the first
        // call after clearPhrases reveals exactly one phrase. From pageIndex 1 a call reveals two
        // phrases, ending at 3. From pageIndex 2 it reveals one and returns below.
        if (PhraseStore.instance.selectedIndex >= PhraseStore.instance.pageIndex && PhraseStore.instance.pageIndex == 1) {

            resultLiveData.value = ActionKeys.Success(
                false,
                PhraseStore.instance.favoritePhrases,
                PhraseStore.instance.favoritePhrases.size - 1, true
            )

            return
        }

        if (PhraseStore.instance.pageIndex >= 3) {

            resultLiveData.value = ActionKeys.Success(
                false,
                PhraseStore.instance.favoritePhrases,
                PhraseStore.instance.favoritePhrases.size - 1, true
            )

            return
        }

        // Out of loaded phrases: show what we have and fetch more
        if (PhraseStore.instance.allPhrases.size <= PhraseStore.instance.selectedIndex + 1) {

            resultLiveData.value = ActionKeys.Success(
                false,
                PhraseStore.instance.favoritePhrases,
                PhraseStore.instance.favoritePhrases.size - 1, true
            )

            setLoadState(true)
            return
        }
        PhraseStore.instance.selectedIndex++
        PhraseStore.instance.pageIndex++
        PhraseStore.instance.favoritePhrases.add(PhraseStore.instance.allPhrases[PhraseStore.instance.selectedIndex])

        resultLiveData.value = ActionKeys.Success(
            false,
            PhraseStore.instance.favoritePhrases,
            PhraseStore.instance.favoritePhrases.size - 1, true
        )
    }

    private fun parserPhrase(list: List<Any>, isLoadMore: Boolean, isOnlyLoadData: Boolean) {
        // viewModelScope runs on the main dispatcher, so the LiveData writes below happen on the
        // main thread.
        viewModelScope.launch {

            val allPhrases: ArrayList<PhraseBean> = ArrayList()

            for (item in list) {

                // Entries that are not maps, or that have no Double type value, are skipped. Only
                // type 1 builds a phrase.
                val map = item as? Map<String, *> ?: continue
                val type = map[decodeString("")] as? Double ?: continue

                when (type.toInt()) {
                    1 -> {

                        // If any of the three lists is missing or has the wrong type, the whole
                        // entry is dropped. A missing score defaults to 0.
                        val text = getStringList(map, decodeString("")) ?: continue

                        val keywords = getStringList(map, decodeString("")) ?: continue

                        val score = getInteger(map, decodeString("")) ?: 0

                        val tips = getIntegerList(map, decodeString("")) ?: continue

                        val index = if (PhraseStore.instance.recentUsers.size > 0) Random.nextInt(
                            PhraseStore.instance.recentUsers.size
                        ) else 0

                        val phrase = PhraseBean(text, keywords, score, 1, tips, 1)

                        // When recentUsers is empty, both lookups return null, so the phrase has
                        // no user.
                        phrase.user = PhraseStore.instance.recentUsers.getOrNull(index)
                            ?: PhraseStore.instance.recentUsers.getOrNull(0)

                        allPhrases.add(phrase)
                    }

                    else -> {}
                }
            }

            if (isLoadMore) {
                if (allPhrases.isNotEmpty()) {
                    PhraseStore.instance.allPhrases.addAll(allPhrases)

                    // A data-only load reports just the new batch and reveals nothing. Otherwise
                    // loadNextPage reveals the next phrases from the batch just appended.
                    if (isOnlyLoadData) {
                        resultLiveData.value = ActionKeys.Success(
                            false,
                            allPhrases,
                            PhraseStore.instance.favoritePhrases.size - 1, false
                        )
                    } else {
                        loadNextPage()
                    }

                } else {
                    resultLiveData.value = ActionKeys.Empty(true)
                }

            } else {
                if (allPhrases.isEmpty()) {
                    resultLiveData.value = ActionKeys.Empty()
                } else {
                    // A first load replaces allPhrases and restarts the counters at the first
                    // phrase. That phrase is then appended to favoritePhrases, which is not
                    // emptied here.
                    PhraseStore.instance.allPhrases.clear()
                    PhraseStore.instance.allPhrases.addAll(allPhrases)
                    PhraseStore.instance.selectedIndex = 0
                    PhraseStore.instance.pageIndex = 1
                    PhraseStore.instance.favoritePhrases.add(allPhrases[0])

                    resultLiveData.value = ActionKeys.Success(
                        false,
                        PhraseStore.instance.favoritePhrases, 0, true
                    )
                }
            }
        }
    }

    private fun getIntegerList(map: Map<String, *>, key: String): List<Int>? {
        if (!map.containsKey(key)) return null
        // Only an ArrayList counts. An element that is not a Number throws ClassCastException.
        val value = map[key] as? ArrayList<*> ?: return null
        // Numeric values in the map are stored as Double
        return value.map { (it as Number).toDouble().toInt() }
    }

    fun addUserPhrase(index: Int, user: RoboUserBean) {

        // Builds a type-2 phrase for the given user, appends it to the revealed list, and reports
        // its position as the last index.
        val phrase = PhraseBean(type = 2, itemType = 2)
        phrase.user = user

        PhraseStore.instance.favoritePhrases.add(phrase)

        resultLiveData.value = ActionKeys.Success(
            false,
            PhraseStore.instance.favoritePhrases,
            PhraseStore.instance.favoritePhrases.size - 1, false
        )
    }

    fun runDelayed(time: Long, action: (() -> Unit)?) {
        // Cancelled with viewModelScope if the ViewModel is cleared before the delay ends. A null
        // action only waits.
        viewModelScope.launch {
            delay(time)
            withContext(Dispatchers.Main) {
                action?.invoke()
            }
        }
    }

    private fun getStringList(map: Map<String, *>, key: String): ArrayList<String>? {
        // The cast is unchecked, so the element types are not verified here.
        return if (map.containsKey(key)) (map[key] as? ArrayList<String>) else null
    }

    private fun getInteger(map: Map<String, *>, key: String): Int? {
        // Only Double values are read; any other numeric type gives null. toInt truncates, so 3.7
        // becomes 3.
        return if (map.containsKey(key)) (map[key] as? Double)?.toInt() else null
    }

    fun setLoadState(isLoadMore: Boolean = false, isOnlyLoadData: Boolean = false) {
        // Loading is reported for a first load or a data-only load, but not for a plain load-more.
        if (!isLoadMore || isOnlyLoadData) {
            resultLiveData.value = ActionKeys.Loading
        }

        val database =
            CacheProvider.INSTANCE.openDatabase(AppInfo.context)
        database.load(ContentRequest(), object : Callback2<BaseResponse<List<Any>>> {
            override fun onResult(data: BaseResponse<List<Any>>?) {

                val list = data?.data

                // A missing payload goes through onError, so callers see Error tagged with the
                // same isLoadMore flag.
                if (list == null) {
                    onError(null, -10001, decodeString(""))
                    return
                }

                parserPhrase(list, isLoadMore, isOnlyLoadData)
            }

            override fun onError(data: BaseResponse<List<Any>>?, code: Int, message: String?) {
                resultLiveData.value = ActionKeys.Error(isLoadMore)
            }
        })
    }

    fun loadUsers() {

        val database =
            CacheProvider.INSTANCE.openDatabase(AppInfo.context)
        database.load(NicknameRequest(), object : Callback2<BaseResponse<List<RoboUserBean>>> {
            override fun onResult(data: BaseResponse<List<RoboUserBean>>?) {

                val list = data?.data

                // A null or empty user list counts as a failure. The phrase load then never
                // starts.
                if (list.isNullOrEmpty()) {
                    onError(data, -10001, decodeString(""))
                    return
                }

                // Users are stored before the phrase request, so parserPhrase can give each phrase
                // a user.
                PhraseStore.instance.recentUsers.addAll(list)

                setLoadState(false, false)
            }

            override fun onError(data: BaseResponse<List<RoboUserBean>>?, code: Int, message: String?) {
                resultLiveData.value = ActionKeys.Error(false)
            }
        })
    }

}
