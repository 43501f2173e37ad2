/*
 * Loads a page of matching users from the API and exposes them as LiveData for the UI.
 * loadMatchingList posts Loading, then launches a coroutine in viewModelScope that switches to the
 * IO dispatcher and fetches the page with the stored one-time key. The reply is split into rows
 * and fields, and each row that is long enough becomes a User. Results go to matchingList,
 * followed by EmptyState on uiState, while failures post an Error instead. Because Loading blocks
 * new loads, each path must end by posting a state other than Loading so the next call can get
 * through.
 */
package app.viewmodel

import android.app.Application
import app.util.Logger
import app.util.CoroutineHelpers
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.livedata.PendingLiveData
import app.model.ErrorMessage
import app.model.UiState
import app.model.User
import app.util.PreferenceStore
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import tokyo.grownup.connect.R

class MatchingViewModel @Throws(
    KeyManagementException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class
) constructor(val myApplication: Application) : AndroidViewModel(myApplication) {

    val repository = ApiClient.Companion.get()
    val prefs: PreferenceStore = PreferenceStore()

    val uiState: MutableLiveData<UiState<*>> = MutableLiveData()
    val events: PendingLiveData<UiState<*>> = PendingLiveData()
    @JvmField val matchingList: MutableLiveData<List<User>> = MutableLiveData()

    /** Where the matching results start; the thread screen puts it back to 0 after a daily matching (nothing else reads it yet). */
    var startPosition = 0
        private set

    /**
     * The only way to change startPosition from outside, since its setter is private.
     */
    fun setPosition(position: Int) {
        startPosition = position
    }

    /**
     * Always restarts from page 0.
     */
    fun reload() = loadMatchingList(0)

    fun loadMatchingList(page: Int) {
        // Drops the call while a load is in flight; the state stays Loading until the fetcher
        // posts Error or EmptyState.
        if (uiState.value == UiState.Loading) return

        // postValue is used throughout because the later updates come from IO threads, where
        // LiveData's setValue would throw.
        uiState.postValue(UiState.Loading)
        viewModelScope.launch { MatchingListLoader(page).invoke() }
    }

    inner class MatchingListLoader(private val page: Int) {
        suspend fun invoke() = withContext(Dispatchers.IO) {
            MatchingListFetcher(page).invoke()
        }

        inner class MatchingListFetcher(private val page: Int) {
            suspend fun invoke() {
                val response: Response<String>

                try {
                    val key = prefs.getString(myApplication, "ONETIME_KEY")
                    response = repository.api.getMatchingList(key, page)
                } catch (e: Throwable) {
                    Logger.d("v" + " setMatchingList", "onFailure: " + e.message)
                    uiState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
                    return
                }

                // A null or empty body yields no rows, so the else branch below posts an empty
                // list rather than an error.
                val rawMatchingList = response.body()

                val rawMatchingFields: MutableList<List<String>> = ArrayList()
                if (!rawMatchingList.isNullOrEmpty()) {
                    for (matching in rawMatchingList.split("\n")) {
                        rawMatchingFields.add(CoroutineHelpers.parse(matching))
                    }
                }

                // A first row starting with FAILED carries the error message in its second column.
                if (rawMatchingFields.isNotEmpty() && rawMatchingFields[0][0] == "FAILED") {
                    val message = rawMatchingFields[0].getOrElse(1) { "" }
                    uiState.postValue(UiState.Error(ErrorMessage(message, false)))
                } else {
                    val apiMatchingList: MutableList<User> = ArrayList()
                    // Rows with fewer than 13 columns are skipped. Columns 0 to 12 are read on every
                    // other row; 13 to 22 only when the row is long enough, so shorter rows still
                    // parse. Column 4 is never read.
                    for (fields in rawMatchingFields) {
                        if (fields.size < 13) continue
                        val user = User()
                        // Non-numeric ids, sex codes or ages leave the User's default values in
                        // place instead of throwing on toInt.
                        if (CoroutineHelpers.isNumeric(fields[0])) user.userId = fields[0].toInt()
                        user.setNickname(fields[1])
                        if (CoroutineHelpers.isNumeric(fields[2])) user.sexCd = fields[2].toInt()
                        if (CoroutineHelpers.isNumeric(fields[3])) user.age = fields[3].toInt()
                        user.setAddress(fields[5])
                        user.thumbnailUrl = fields[6]
                        // The image URL is the highest column read, so only a row of 23 or more
                        // fields sets it; a 15-column row gets a text colour and a voice URL but
                        // no album fields or image URL.
                        if (fields.size > 22) user.setImageUrl(fields[22])
                        user.setSelfIntroduction(fields[7])
                        user.messageDateTime = fields[8]
                        user.message = fields[9]
                        // Unread needs both flags: column 10 "0" with column 11 "1" gives true,
                        // while "1" and "1" gives false.
                        user.isUnread = fields[10] == "0" && fields[11] == "1"
                        user.isPointPresent = fields[12] == "1"
                        if (fields.size > 13) user.textColorCode = fields[13]
                        if (fields.size > 14) user.setVoiceUrl(fields[14])
                        if (fields.size > 15) user.setAlbumImageUrl(fields[15])
                        if (fields.size > 16) user.setAlbumImageComment(fields[16])
                        if (fields.size > 17) user.setAlbumVideoUrl(fields[17])
                        if (fields.size > 18) user.setAlbumVideoThumbnailUrl(fields[18])
                        if (fields.size > 19) user.setAlbumVideoComment(fields[19])
                        if (fields.size > 20) user.setAlbumVoiceUrl(fields[20])
                        if (fields.size > 21) user.setAlbumVoiceComment(fields[21])
                        apiMatchingList.add(user)
                    }

                    // The list is posted before EmptyState, so the data update is already queued
                    // when observers of uiState see the final state.
                    matchingList.postValue(apiMatchingList)

                    uiState.postValue(UiState.EmptyState)
                }
            }
        }
    }
}
