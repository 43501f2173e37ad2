package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.livedata.PendingLiveData
import app.model.UiState
import app.util.CoroutineHelpers
import app.util.Logger
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen's view model, shared by its tabs: campaign banners per display slot, unread
 * count, help list, login bonus / news window / prepaid URL results, FCM token.
 */
class MainViewModel(@JvmField val application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "MainViewModel"
    }

    val myApplication: Application get() = application
    val repository: ApiClient = ApiClient.Companion.get()
    val preferenceStore = PreferenceStore()
    val preferences: PreferenceStore get() = preferenceStore
    val preferenceUtil: PreferenceStore get() = preferenceStore

    /** Login bonus, news window and prepaid URL results (UiState.Success of each). */
    val state = PendingLiveData<UiState<*>>()
    val sendLikeSettings: PendingLiveData<UiState<*>> get() = state
    val errorMessage: PendingLiveData<UiState<*>> get() = state

    val sendState = PendingLiveData<UiState<*>>()
    /** Whether anything is unread. */
    val userData = MutableLiveData<Boolean>()
    val settingsLists = MutableLiveData<List<List<String>>>()

    /** Banner URL per display slot ("" = none): search 2, messages 3, information 4, billing 5. */
    val bannerFirst = MutableLiveData<String>()
    val bannerSecond = MutableLiveData<String>()
    val bannerThird = MutableLiveData<String>()
    val bannerFourth = MutableLiveData<String>()

    fun loadCampaignBanner(dispCode: Int) {
        val banner = when (dispCode) {
            2 -> bannerFirst
            3 -> bannerSecond
            4 -> bannerThird
            else -> bannerFourth
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.api.getCampaignBanner(preferenceStore.getString(application, "ONETIME_KEY"), dispCode)
                }.onSuccess {
                    val fields = CoroutineHelpers.parse(it.body())
                    banner.postValue(if (fields.size > 1 && fields[0] == "SUCCESS") fields[1] else "")
                }.onFailure {
                    Logger.d("$TAG loadCampaignBanner", "onFailure " + it.message)
                }
            }
        }
    }

    fun loadUnreadCount() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.api.getSeparateUnreadCount(preferenceStore.getString(application, "ONETIME_KEY"))
                }.onSuccess {
                    val fields = CoroutineHelpers.parse(it.body())
                    if (fields.isNotEmpty() && fields[0] == "SUCCESS") {
                        userData.postValue(fields.drop(1).any { f -> CoroutineHelpers.isNumeric(f) && f.toInt() > 0 })
                    }
                }.onFailure {
                    Logger.d("$TAG loadUnreadCount", "onFailure " + it.message)
                }
            }
        }
    }

    fun fetchSettingsLists() = getHelpList()

    fun refreshStatus() = loadUnreadCount()

    fun updateRefreshingStatus() = loadUnreadCount()

    fun onCall() = loadUnreadCount()

    fun start() = loadUnreadCount()

    fun loadUser() = loadUnreadCount()

    fun loadSettings() = getCampaignLoginBonusKey()

    suspend fun loadNewsWindow() = getNewsWindow()
}
