/*
 * Collects the profile fields from the registration screen and sends them in a single API call,
 * together with stored identifiers and device details. Progress is reported through registerState.
 * It moves to Loading before the request and then to Success or Error. After a SUCCESS reply the
 * registration code is written to preferences before Success is posted. Observers that read the
 * stored code after seeing Success therefore find it already set.
 */
package app.viewmodel

import android.app.Application
import app.util.Logger
import app.util.CoroutineHelpers
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.ErrorMessage
import app.model.RegistrationResult
import app.model.UiState
import tokyo.grownup.connect.R
import app.util.PreferenceStore

/**
 * Manages the registration flow. On success, persists USER_REGIST_CD (= 2).
 */
class RegisterViewModel(private val myApplication: Application) : AndroidViewModel(myApplication) {

    private val repository = ApiClient.Companion.get()
    private val preferences = PreferenceStore()
    /**
     * Holds the single state stream the screen observes. Loading marks a request in flight, and
     * the same value is checked to refuse a second concurrent submit.
     */
    val registerState = MutableLiveData<UiState<*>>()

    fun register(
        nickname: String,
        pageId: Int,
        address: String,
        mood: Int,
        age: Int,
        message: String
    ) {
        // Returns early while the last posted state is still Loading, so repeated taps during a
        // request do not start another one.
        if (registerState.value == UiState.Loading) return
        registerState.postValue(UiState.Loading)

        viewModelScope.launch {
            // The whole request, including the preference reads, runs on the IO dispatcher inside
            // viewModelScope. Clearing the view model therefore cancels it.
            withContext(Dispatchers.IO) {
                runCatching {
                    val uid = preferences.get(myApplication, "UID")
                    // If the secure setting returns null, an empty string is sent instead of null.
                    val androidId = Settings.Secure.getString(
                        myApplication.contentResolver, "android_id"
                    ) ?: ""
                    val release = Build.VERSION.RELEASE
                    val mediaSource = preferences.get(myApplication, "APPSFLYER_MEDIA_SOURCE")
                    val campaign = preferences.get(myApplication, "APPSFLYER_CAMPAIGN")

                    // Arguments are positional, so their order must match the registAll parameter
                    // list exactly. Fixed literal values go alongside the caller's inputs.
                    repository.api.registAll(
                        uid,
                        pageId,
                        androidId,
                        release,
                        nickname,
                        mood,
                        address,
                        "JP",
                        "0.0",
                        "0.0",
                        mediaSource,
                        campaign,
                        age,
                        message
                    )
                }.onSuccess { response ->
                    val result = CoroutineHelpers.parse(response.body)
                    // Any reply other than a parsed first entry of SUCCESS, including an empty
                    // parse, is treated as a generic failure.
                    if (result.isNotEmpty() && result[0] == "SUCCESS") {
                        // This store takes the value first and the context and key after it,
                        // unlike the get calls above.
                        preferences.putInt(2,
                            myApplication,
                            "USER_REGIST_CD"
                        )
                        registerState.postValue(UiState.Success(RegistrationResult(0)))
                    } else {
                        registerState.postValue(
                            UiState.Error(
                                ErrorMessage(myApplication.getString(R.string.error_common), false)
                            )
                        )
                    }
                }.onFailure { t ->
                    val tag = "u0" + " registration"
                    Logger.d(tag, "onFailure " + t.message)
                    // Exceptions from reading preferences, reading device values or making the
                    // request all end up here as a network error.
                    registerState.postValue(
                        UiState.Error(
                            ErrorMessage(myApplication.getString(R.string.error_network), false)
                        )
                    )
                }
            }
        }
    }
}
