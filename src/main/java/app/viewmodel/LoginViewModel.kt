/*
 * Fetches the signed-in user's account data and the message templates, each as a plain-text CSV
 * reply requested with the ONETIME_KEY from preferences. Requests run in viewModelScope on the IO
 * dispatcher, and results reach the UI only through LiveData posted from there. userInfo and
 * messageTemplate carry data, while loginState goes to Loading and then to EmptyState or Error.
 * The user fetch is guarded against overlapping calls through loginState, but the template fetch
 * is not. loadInitialData starts both, so they can finish in either order.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.model.ErrorMessage
import app.model.LoginUser
import app.model.UiState
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

/* ===============================
   ViewModel
   =============================== */
class LoginViewModel @Throws(
    KeyManagementException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class
) constructor(val myApplication: Application) : AndroidViewModel(myApplication) {
    val repository = ApiClient.Companion.get()
    /**
     * Holds no state; the one-time key is read again at each request, so a key saved later is used
     * by the next one.
     */
    val preferences = PreferenceStore()

    companion object {
        // Prefix of log tags, giving for example "m getLoginUserData".
        const val logId = "m"
        // Field 0 of each CSV row holds either the status word or a template's text.
        const val DEFAULT_INDEX = 0
    }

    val loginState = MutableLiveData<UiState<*>>()
    /**
     * Posted once per successful fetch, each time with a new LoginUser.
     */
    @JvmField val userInfo = MutableLiveData<LoginUser>()
    @JvmField val messageTemplate = MutableLiveData<List<String>>()
    /** Java callers read the templates both as the field and through this getter. */
    fun getMessageTemplate(): MutableLiveData<List<String>> = messageTemplate

    /**
     * Must be called on the main thread, because it sets loginState.value directly; only the
     * results are posted from the IO thread.
     */
    fun getLoginUserData() {
        // A call made while a request is still loading returns at once, so only one fetch runs at
        // a time.
        if (loginState.value == UiState.Loading) return
        // setValue is synchronous, so a second call right after this one already sees Loading.
        loginState.value = UiState.Loading

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Any exception from reading the key or making the call goes to onFailure below;
                // parsing runs outside this block.
                val result = runCatching {
                val onetimeKey = preferences.get(myApplication, "ONETIME_KEY")
                    repository.api.getLoginUserData(
                        onetimeKey,
                        1
                    )
                }
                // A returned response is judged only by field 0 of its parsed body. For example,
                // "FAILED,x" gives an Error with message x, and "FAILED" alone gives the common
                // error text.
                result.onSuccess { response ->
                val parts = parseCsv(response.body())
                // After "SUCCESS", fields 1 to 29 are read by fixed position without a size check.
                // Fields 30 to 38 are optional and default to empty or are left unset.
                if (parts.isNotEmpty() && parts[DEFAULT_INDEX] == "SUCCESS") {
                    userInfo.postValue(LoginUser().apply {
                        nickname = parts[1]
                        // A blank nickname marks the user unregistered, so registCd is 1 and is
                        // also saved. A non-blank nickname gives 2, which is not saved.
                        registCd = if (nickname.isBlank()) {
                            // also returns the 1 after saving it, so the saved value and registCd
                            // match.
                            1.also {
                                preferences.putInt(myApplication, "USER_REGIST_CD", it)
                            }
                        } else {
                            2
                        }
                        // Non-integer numeric fields leave the LoginUser default in place.
                        if (parts[2].isInt()) sexCd = parts[2].toInt()
                        // Fields 4, 5, 16 to 18, 24 and 26 to 28 are not read.
                        address = parts[3]
                        birthday = parts[6]
                        emailAddress = parts[7]
                        password = parts[8]
                        selfIntroduction = parts[9]
                        if (parts[10].isInt()) profileParam1 = parts[10].toInt()
                        if (parts[11].isInt()) profileParam2 = parts[11].toInt()
                        if (parts[12].isInt()) profileParam3 = parts[12].toInt()
                        imageUrl = parts[13]
                        videoUrl = parts[14]
                        // The voice URL comes from field 29, not next to the other media fields.
                        voiceUrl = parts[29]
                        if (parts[15].isInt()) pointAndCoin = parts[15].toInt()
                        if (parts[19].isInt()) coin = parts[19].toInt()
                        if (parts[20].isInt()) point = parts[20].toInt()
                        couponName = parts[21]
                        couponExpireDatetime = parts[22]
                        // Only the exact text "1" gives true; "0", empty or other text give false.
                        isRejectEmailNotification = parts[23] == "1"
                        // Here "0" means available, while field 23 uses "1" for reject.
                        isAvailableDailyMatching = parts[25] == "0"
                        // Example: with 33 fields, fields 30 to 32 are read and fields 33 to 36
                        // are set to "".
                        if (parts.size > 30) albumImageUrl = parts[30] else albumImageUrl = ""
                        if (parts.size > 31) albumImageComment = parts[31] else albumImageComment = ""
                        if (parts.size > 32) albumVideoUrl = parts[32] else albumVideoUrl = ""
                        if (parts.size > 33) albumVideoThumbnailUrl = parts[33] else albumVideoThumbnailUrl = ""
                        if (parts.size > 34) albumVideoComment = parts[34] else albumVideoComment = ""
                        if (parts.size > 35) albumVoiceUrl = parts[35] else albumVoiceUrl = ""
                        if (parts.size > 36) albumVoiceComment = parts[36] else albumVoiceComment = ""
                        // Coordinates are set only when the field exists and parses as a Double.
                        if (parts.size > 37 && parts[37].toDoubleOrNull() != null) latitude = parts[37].toDouble()
                        // Each coordinate is checked on its own, so a row of 38 fields can set
                        // latitude and leave longitude at its default.
                        if (parts.size > 38 && parts[38].toDoubleOrNull() != null) longitude = parts[38].toDouble()
                    })
                    // EmptyState marks completion; the parsed data is in userInfo.
                    loginState.postValue(UiState.EmptyState)

                } else {
                    // Any first field other than "SUCCESS" is treated as an error, with field 1 as
                    // the message when it exists.
                    loginState.postValue(UiState.Error(ErrorMessage(parts.getOrNull(1) ?: myApplication.getString(R.string.error_common), false)))
                }
                }
                // Moving loginState out of Loading here lets the next getLoginUserData call run.
                result.onFailure { error ->
                    Log.e("$logId getLoginUserData", "onFailure ${error.message}")
                    loginState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /**
     * This and onCall are aliases of getLoginUserData with the same loading guard.
     */
    fun loadLoginUserData() = getLoginUserData()

    fun onCall() = getLoginUserData()

    /** After my account changes (album, profile, coupons): reload it, and the templates. */
    fun refresh() = loadInitialData()

    /** After the templates are saved, the saved list is read back. */
    fun updateUnsetMessageResult() = setMessageTemplate()

    /**
     * The guard in getLoginUserData can skip the user fetch here while the template fetch still
     * starts.
     */
    fun loadInitialData() {
        getLoginUserData()
        setMessageTemplate()
    }

    /**
     * There is no loading guard here, so every call sends its own request.
     */
    fun setMessageTemplate() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    val onetimeKey = preferences.get(myApplication, "ONETIME_KEY")
                    repository.api.getMessageTemplate(onetimeKey)
                }
                result.onSuccess { response ->
                    val body = response.body()
                    val matrix: MutableList<List<String>> = ArrayList()
                    // TextUtils.isEmpty already covers null; the extra check lets Kotlin treat
                    // body as non-null.
                    if (!TextUtils.isEmpty(body) && body != null) {
                        // Each line becomes one row of CSV fields; an empty or null body leaves
                        // the matrix empty.
                        for (s in body.split("\n")) {
                            val cols = parseCsv(s)
                            matrix.add(cols)
                        }
                    }
                    // Exactly three lines are accepted. "a\nb\nc" gives ["a", "b", "c"], but a
                    // body ending in a newline splits into four lines and is ignored.
                    if (matrix.isNotEmpty() && matrix[0][DEFAULT_INDEX] != "FAILED" && matrix.size == 3) {
                        // Only field 0 of each row is kept; any further fields in a row are
                        // dropped.
                        val vertical: MutableList<String> = ArrayList()
                        for (column in matrix) {
                            vertical.add(column[DEFAULT_INDEX])
                        }
                        // postValue is used because this runs on the IO thread, and it replaces
                        // the whole list. A first row of "FAILED" posts nothing and leaves the old
                        // list.
                        messageTemplate.postValue(vertical)
                    }
                }
                // On failure the error is only logged, and messageTemplate keeps its previous
                // value.
                result.onFailure { error ->
                    Log.e("$logId setMessageTemplate", "onFailure ${error.message}")
                }
            }
        }
    }
}
