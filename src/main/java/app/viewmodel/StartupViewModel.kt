/*
 * Runs the app's startup sequence on a background dispatcher and reports the outcome through one
 * LiveData of UiState. startup resets the shared StartupState, posts Loading and stores the
 * advertising id. It registers a new user when no UID is stored, and logs in when the stored
 * registration code is not DEFAULT_CODE. It then runs the review and reject requests together, and
 * finally the version check. Each step is a suspend method that returns true to go on; on false it
 * has already posted either Success carrying the fields it set or an Error whose message depends
 * on whether the call threw. The steps share startupState, userId and PreferenceStore keys, so
 * later requests read values that earlier ones wrote.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tokyo.grownup.connect.R
import app.api.ApiClient
import app.model.ErrorMessage
import app.model.StartupState
import app.model.UiState
import app.util.PreferenceStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class StartupViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Registration code meaning no status check or login is needed; registerUser stores it for
         * a newly issued UID, and startup compares the stored code against it.
         */
        const val DEFAULT_CODE = 0

    }

    private val application = getApplication<Application>()
    private val apiService = ApiClient.Companion.get()
    private val preferenceStore = PreferenceStore()
    /**
     * Written only with postValue from the IO dispatcher, so posts made close together can reach
     * observers as just the last one; observers see Loading, then the Success or Error posted by
     * whichever step stopped the run.
     */
    @JvmField val uiState: MutableLiveData<UiState<*>> = MutableLiveData()
    /**
     * The same instance that Success carries, so observers see every field set by the steps up to
     * the one that stopped.
     */
    var startupState = StartupState()
    /**
     * Read once at construction from the stored "UID"; registerUser and login update both this
     * field and the stored value together.
     */
    @JvmField var userId: String = preferenceStore.getString(getApplication(), "UID")

    /** Called once the install attribution is known (or waited for): runs the startup checks. */
    fun completeSetup() = startup()

    fun startup() {
        // A fresh state keeps flags from an earlier run, such as missingUser or a stage, from
        // leaking into a retry.
        startupState = StartupState()
        uiState.postValue(UiState.Loading)
        // Because the work runs in viewModelScope, clearing the ViewModel cancels a startup still
        // in flight.
        viewModelScope.launch {
            // The advertising id lookup blocks and may not run on the main thread, and the
            // preference writes touch storage, so the whole sequence runs on Dispatchers.IO.
            withContext(Dispatchers.IO) {
                // retrieveGoogleAdvertiseId returns true on every path, so this check never stops
                // the run.
                if (!retrieveGoogleAdvertiseId()) return@withContext
                // An empty UID means there is no account yet: the device is inspected and then
                // registered before anything else.
                if (userId.isEmpty()) {
                    // Coordinates of "0.0" are seeded only when USER_LATITUDE is absent from the
                    // "watch_pref" file, so a stored location is never overwritten; login later
                    // sends these two values.
                    if (!application.getSharedPreferences("watch_pref", Context.MODE_PRIVATE)
                            .contains("USER_LATITUDE")
                    ) {
                        preferenceStore.putString(application, "USER_LATITUDE", "0.0")
                        preferenceStore.putString(application, "USER_LONGITUDE", "0.0")
                    }
                    if (!inspectStartUp()) return@withContext
                    if (!registerUser()) return@withContext
                }

                // A fresh registration stores DEFAULT_CODE and skips this block; a previous-id
                // match stores 1 or 2, and a user who already had a UID keeps whatever code was
                // stored, so those users go through the status check and login.
                if (preferenceStore.getInt(application, "USER_REGIST_CD") != DEFAULT_CODE) {
                    startupState.needsLogin = true
                    if (!fetchStatus()) return@withContext
                    if (!login()) return@withContext

                }

                // The review and reject requests run together. The version check, which can post
                // Success itself, starts only once both have set their flags without an error.
                val asyncIsReview = async { getIsReview() }
                // withContext waits for both children before it completes, even after an early
                // return on the review result.
                val asyncIsReject = async { getIsReject() }
                if (!asyncIsReview.await()) return@withContext
                if (!asyncIsReject.await()) return@withContext
                // checkVersion returns false both on error and after posting Success itself, so
                // the post below runs only for a bare SUCCESS reply without a token.
                val asyncCheckVersion = async { checkVersion() }
                if (!asyncCheckVersion.await()) return@withContext
                uiState.postValue(UiState.Success(data = startupState))

            }
        }
    }

    /**
     * The id is saved only when limit ad tracking is off and an id comes back; any exception is
     * swallowed, leaving any earlier stored id in place.
     */
    private suspend fun retrieveGoogleAdvertiseId(): Boolean {
        try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
            if (!advertisingIdInfo.isLimitAdTrackingEnabled) {
                advertisingIdInfo.id?.let { adId ->
                    preferenceStore.putString(
                        application,
                        "ADVERTISING_ID",
                        adId
                    )
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Sends the device language, OS release, package name, ANDROID_ID (empty when the platform
     * returns null), HTTP agent and stored attribution values, then accepts two reply shapes.
     */
    private suspend fun registerUser(): Boolean {
        val result = runCatching {
            apiService.api.activateUser(
                getDeviceId(),
                "JP",
                1,
                Build.VERSION.RELEASE,
                application.packageName,
                Settings.Secure.getString(
                    application.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                    ?: "",
                System.getProperty("http.agent") ?: "",
                preferenceStore.getString(
                    application,
                    "ADVERTISING_ID"
                ),
                preferenceStore.getString(application, "APPSFLYER_UID"),
                preferenceStore.getString(
                    application,
                    "APPSFLYER_MEDIA_SOURCE"
                ),
                preferenceStore.getString(
                    application,
                    "APPSFLYER_CAMPAIGN"
                )
            )
        }
        result.getOrNull()?.let { response ->
            val data = parse(response.body)
            // The first shape is ["SUCCESS", uid], for example ["SUCCESS", "ab12"], which yields a
            // new account that needs no login.
            if (data.size == 2 && data[0] == "SUCCESS" && isValidUid(
                    data[1]
                )
            ) {
                userId = data[1]
                preferenceStore.putString(application, "UID", userId)
                preferenceStore.putInt(
                    application,
                    "USER_REGIST_CD",
                    DEFAULT_CODE
                )
                return true
            } else if (data.size == 4 && data[1] == "PREVIOUS_ID" && isValidUid(
                    data[2]
                ) && isValidUid(data[3])
            ) {
                // The second shape has four fields with "PREVIOUS_ID" second, the reused uid third
                // and a flag fourth; data[0] is not inspected in this branch.
                userId = data[2]
                preferenceStore.putString(application, "UID", userId)
                val deleteReserved = data[3]
                // A flag of "1" stores code 2 and any other flag stores 1; both differ from
                // DEFAULT_CODE, so startup then runs fetchStatus and login for this uid.
                if (deleteReserved == "1") {
                    preferenceStore.putInt(
                        application,
                        "USER_REGIST_CD",
                        2
                    )
                } else {
                    preferenceStore.putInt(
                        application,
                        "USER_REGIST_CD",
                        1
                    )
                }
                return true
            }
        }
        // Reached both for a failed call and for a reply in neither shape: only a thrown exception
        // gives the network message, while a well-formed but unexpected body gives the common one.
        result.exceptionOrNull()?.also {
            uiState.postValue(
                UiState.Error(
                    ErrorMessage(
                        application.getString(
                            R.string.error_network
                        ),
                        false
                    )
                )
            )
        } ?: kotlin.run {
            uiState.postValue(
                UiState.Error(
                    ErrorMessage(
                        application.getString(
                            R.string.error_common
                        ),
                        false
                    )
                )
            )
        }
        return false
    }

    /**
     * Sends encodeUid(userId), the coordinates seeded in startup, and the same device and
     * attribution values as registration.
     */
    suspend fun login(): Boolean {
        val result = runCatching {
            apiService.api.initUser(
                encodeUid(userId),
                preferenceStore.getString(application, "USER_LATITUDE"),
                preferenceStore.getString(application, "USER_LONGITUDE"),
                getDeviceId(),
                Settings.Secure.getString(
                    application.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                    ?: "",
                "1.2.0.0",
                Build.VERSION.RELEASE,
                System.getProperty("http.agent") ?: "",
                application.packageName,
                preferenceStore.getString(
                    application,
                    "ADVERTISING_ID"
                ),
                preferenceStore.getString(application, "APPSFLYER_UID"),
                preferenceStore.getString(
                    application,
                    "APPSFLYER_MEDIA_SOURCE"
                ),
                preferenceStore.getString(
                    application,
                    "APPSFLYER_CAMPAIGN"
                )
            )
        }
        result.getOrNull()?.let { response ->
            val data = parse(response.body)
            // A reply such as ["SUCCESS", key, x, session] stores key as ONETIME_KEY and session
            // in startupState; field 2 is not read, and a reply of two or three fields leaves
            // sessionKey unchanged.
            if (data.isNotEmpty() && data[0] == "SUCCESS" && data.getOrNull(1) != null) {
                val onetimeKey: String = data[1]
                preferenceStore.putString(application, "ONETIME_KEY", onetimeKey)
                if (data.getOrNull(3) != null) {
                    startupState.sessionKey = data[3]
                }
                return true
            } else if (data.isNotEmpty() && data[0] == "MISSING") {
                //ユーザーが見つからない
                preferenceStore.putString(application, "UID", "")
                // Clearing both the stored and in-memory UID sends the next startup down the
                // registration path; Success with missingUser set ends this run, and login returns
                // false.
                userId = ""
                startupState.missingUser = true
                uiState.postValue(UiState.Success(startupState))

            } else {
                uiState.postValue(
                    UiState.Error(
                        ErrorMessage(
                            application.getString(
                                R.string.error_common
                            ),
                            false
                        )
                    )
                )
            }
        } ?: result.exceptionOrNull()?.also {
            // The let block yields Unit for each branch that does not return true, so this chain
            // runs only when the call itself produced no value.
            uiState.postValue(
                UiState.Error(
                    ErrorMessage(
                        application.getString(
                            R.string.error_network
                        ),
                        false
                    )
                )
            )
        } ?: kotlin.run {
            uiState.postValue(
                UiState.Error(
                    ErrorMessage(
                        application.getString(
                            R.string.error_common
                        ),
                        false
                    )
                )
            )
        }
        return false
    }

    /**
     * Three outcomes: a token reply posts Success and returns false so startup stops without
     * posting again, a bare SUCCESS returns true, and anything else posts an Error.
     */
    private suspend fun checkVersion(): Boolean {
        val result = runCatching {
            apiService.api.checkVersion()
        }
        result.getOrNull()?.let { response ->
            val data = parse(response.body)
            if (data.size >= 2 && data[0] == "SUCCESS" && data[1].isNotEmpty()) {
                startupState.versionOk = true
                startupState.accessToken = data[1]
                // userToken is read only when the reply has exactly three fields, for example
                // ["SUCCESS", "a", "u"]; a fourth field leaves it unset.
                if (data.size == 3 && data[2].isNotEmpty()) {
                    startupState.userToken = data[2]
                }
                uiState.postValue(UiState.Success(data = startupState))
                return false
            } else if (data.isNotEmpty() && data[0] == "SUCCESS") {
                return true
            }
        }
        result.exceptionOrNull()?.also {
            uiState.postValue(
                UiState.Error((ErrorMessage(application.getString(R.string.error_network), false)))
            )
        } ?: kotlin.run {
            uiState.postValue(
                UiState.Error(ErrorMessage(application.getString(R.string.error_common), false))
            )
        }
        return false
    }

    /**
     * Expects exactly ["SUCCESS", flag]; isReject is true only for "1", so "0" or any other text
     * gives false.
     */
    private suspend fun getIsReject(): Boolean {
        val result = runCatching {
            apiService.api.isReject()
        }
        result.getOrNull()?.let { response ->
            val data = parse(response.body)
            if (data.size == 2 && data[0] == "SUCCESS") {
                startupState.isReject = data[1] == "1"
                return true
            } else {
                uiState.postValue(
                    UiState.Error(ErrorMessage(application.getString(R.string.error_common), false))
                )
                return false
            }
        } ?: result.exceptionOrNull()?.also {
            uiState.postValue(
                UiState.Error(ErrorMessage(application.getString(R.string.error_network), false))
            )
        } ?: kotlin.run {
            uiState.postValue(
                UiState.Error(ErrorMessage(application.getString(R.string.error_common), false))
            )
        }
        return false
    }

    /**
     * isReview is true when the flag is "0", the reverse of the reject check: ["SUCCESS", "0"]
     * gives true and ["SUCCESS", "1"] gives false. It runs concurrently with getIsReject, each
     * writing its own field of startupState.
     */
    private suspend fun getIsReview(): Boolean {
        val result = runCatching {
            apiService.api.getHomeAndroid("1.2.0.0", application.packageName)
        }
        result.getOrNull()?.let { response ->
            val data = parse(response.body)
            if (data.size == 2 && data[0] == "SUCCESS") {
                startupState.isReview = data[1] == "0"
                return true
            } else {
                uiState.postValue(
                    UiState.Error(ErrorMessage(application.getString(R.string.error_common), false))
                )
                return false
            }
        } ?: result.exceptionOrNull()?.also {
            uiState.postValue(
                UiState.Error(ErrorMessage(application.getString(R.string.error_network), false))
            )
        } ?: kotlin.run {
            uiState.postValue(
                UiState.Error(ErrorMessage(application.getString(R.string.error_common), false))
            )
        }
        return false
    }

    /**
     * Checks the status of an existing UID: stage "0" lets startup go on to login, stages 1 to 3
     * end the run with a Success carrying that stage, and any other stage value or reply posts the
     * common error. Fields past the second are ignored.
     */
    suspend fun fetchStatus(): Boolean {
        val result = runCatching {
            apiService.api.inspectInit(
                userId,
                Settings.Secure.getString(
                    application.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                    ?: "",
                1,
                application.packageName,
                System.getProperty("http.agent") ?: "",
                preferenceStore.getString(
                    application,
                    "ADVERTISING_ID"
                )
            )
        }
        result.getOrNull()?.let { response ->
            val data = parse(response.body)
            if (data.size >= 2 && data[0] == "SUCCESS") {
                when (data[1]) {
                    "0" -> {
                        startupState.stage = 0
                        return true
                    }
                    "1" -> {
                        startupState.stage = 1
                        uiState.postValue(UiState.Success(startupState))
                    }
                    "2" -> {
                        startupState.stage = 2
                        uiState.postValue(UiState.Success(startupState))
                    }
                    "3" -> {
                        startupState.stage = 3
                        uiState.postValue(UiState.Success(startupState))
                    }
                    else -> {
                        uiState.postValue(
                            UiState.Error(ErrorMessage(application.getString(R.string.error_common), false))
                        )
                    }
                }
            } else {
                uiState.postValue(
                    UiState.Error(ErrorMessage(application.getString(R.string.error_common), false))
                )
            }
        } ?: result.exceptionOrNull()?.also {
            uiState.postValue(
                UiState.Error(ErrorMessage(application.getString(R.string.error_network), false))
            )
        } ?: kotlin.run {
            uiState.postValue(
                UiState.Error(ErrorMessage(application.getString(R.string.error_common), false))
            )
        }
        return false
    }

    /**
     * Uses the same stage handling as fetchStatus but runs before any UID exists, so the device is
     * identified only by ANDROID_ID, the HTTP agent, the advertising id and a stored attribution
     * id.
     */
    private suspend fun inspectStartUp(): Boolean {
        val result = runCatching {
            apiService.api.inspectStartUp(
                Settings.Secure.getString(
                    application.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                    ?: "",
                1,
                application.packageName,
                System.getProperty("http.agent") ?: "",
                preferenceStore.getString(
                    application,
                    "ADVERTISING_ID"
                ),
                preferenceStore.getString(application, "APPSFLYER_UID")
            )
        }
        result.getOrNull()?.let { response ->
            val data = parse(response.body)
            if (data.size >= 2 && data[0] == "SUCCESS") {
                when (data[1]) {
                    "0" -> {
                        startupState.stage = 0
                        return true
                    }
                    "1" -> {
                        startupState.stage = 1
                        uiState.postValue(UiState.Success(startupState))
                    }
                    "2" -> {
                        startupState.stage = 2
                        uiState.postValue(UiState.Success(startupState))
                    }
                    "3" -> {
                        startupState.stage = 3
                        uiState.postValue(UiState.Success(startupState))
                    }
                    else -> {
                        uiState.postValue(UiState.Error(ErrorMessage(application.getString(R.string.error_common), false)))
                    }
                }
            } else {
                uiState.postValue(UiState.Error(ErrorMessage(application.getString(R.string.error_common), false)))
            }
        } ?: result.exceptionOrNull()?.also {
            uiState.postValue(UiState.Error(ErrorMessage(application.getString(R.string.error_network), false)))
        } ?: kotlin.run {
            uiState.postValue(UiState.Error(ErrorMessage(application.getString(R.string.error_common), false)))
        }
        return false
    }

    /** Device language sent as "language". */
    private fun getDeviceId(): String = Locale.getDefault().language

    /** A user id as the server issues them: letters and digits. */
    private fun isValidUid(uid: String): Boolean = uid.isNotEmpty() && uid.all { it.isLetterOrDigit() }

    /** The one-time password sent at login: the stored UID as it is. */
    private fun encodeUid(uid: String): String = uid
}
