/*
 * Fetches another user's profile, the footprint list and the like-dialog packages, and sends
 * approaches, reports and blocks. Each request runs on the IO dispatcher inside viewModelScope,
 * using a token read from PreferenceStore under "ONETIME_KEY". The profile, report, block and
 * footprint calls post their results to actionState; the two approach calls and the like-dialog
 * fetch post to approachState. Profile and footprint data also go to accountInfo and footprints.
 * Single-line replies map SUCCESS to UiState.Success, FAILED to an error carrying the server's
 * message, anything else to the common error string, and a thrown exception to the network error
 * string; the wrappers at the end only forward to these calls.
 */
package app.viewmodel

import android.app.Application
import app.util.Logger
import app.util.CoroutineHelpers
import app.util.ageFromBirthday
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.livedata.PendingLiveData
import app.model.ErrorMessage
import app.model.PhotoResult
import app.model.ReportResult
import app.model.SendLikeResult
import app.model.SendLikeSetting
import app.model.SendLikeSettings
import app.model.UiState
import app.model.User
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

/**
 * Loads another user's profile and sends approaches, reports, blocks and footprint requests. Each
 * reply is split into fields by CoroutineHelpers.parse, and field 0 says whether the call was SUCCESS or FAILED.
 */
class UserViewModel2(val myApplication: Application) : AndroidViewModel(myApplication) {

    /**
     * The client and store are created once per ViewModel, and every request below reads from
     * these same two instances.
     */
    private val apiClient = ApiClient.Companion.get()
    private val secureStorage = PreferenceStore()
    /**
     * Read-only accessors that hand screens the very instances the requests use, so no second
     * store or client is created.
     */
    val preferenceStore: PreferenceStore get() = secureStorage
    val repository: ApiClient get() = apiClient

    /**
     * Carries results of getUserData, report, block and getFootprints. Its Loading value is what
     * report, block and getFootprints check to drop a request while one is running; getUserData
     * neither sets Loading nor checks it.
     */
    val actionState = PendingLiveData<UiState<*>>()
    /**
     * Shared by both approach calls and fetchSendLikeSettings, so a Success here may hold either a
     * SendLikeResult or a SendLikeSettings and observers must tell them apart by payload type.
     */
    val approachState = PendingLiveData<UiState<*>>()
    /**
     * Replaced as a whole list on each successful getFootprints; never appended to.
     */
    val footprints = MutableLiveData<List<User>>()
    /** The user getUserData loaded last, as the profile screen's present check reads it. */
    val accountInfo = MutableLiveData<User>()

    /**
     * Fields are read by fixed position: 0 status, 1 nickname, 2 sex code, 3 address, 4 birthday,
     * 5 introduction, 6 to 8 profile values, 10 image, 13 to 15 flags, 16 distance, 22 like count
     * and 26 to 33 media. Positions 9, 11, 12, 17 to 21 and 23 to 25 are never read.
     */
    fun getUserData(userId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    // The token is read fresh on every call, so a token stored in between is used
                    // by the next request.
                    val token = secureStorage.read(myApplication, "ONETIME_KEY")
                    apiClient.api.getUserData(token, userId, 1)
                }.onSuccess { response ->
                    val params = CoroutineHelpers.parse(response.body())
                    // Guards against a null or empty parse result before index 0 is read; only an
                    // exact "SUCCESS" builds the User.
                    if (!params.isNullOrEmpty() && "SUCCESS" == params[0]) {
                        val result = User().apply {
                            this.userId = userId
                            setNickname(params[1])
                            // Each numeric field is converted only after isNumeric(field) passes. When
                            // it fails, the User keeps its default for that field.
                            if (CoroutineHelpers.isNumeric(params[2])) sexCd = params[2].toInt()
                            setAddress(params[3])
                            // Age is read by ageFromBirthday with no isNumeric check, unlike the other
                            // numeric fields.
                            age = ageFromBirthday(params[4])
                            setSelfIntroduction(params[5])
                            if (CoroutineHelpers.isNumeric(params[6])) profileParam1 = params[6].toInt()
                            if (CoroutineHelpers.isNumeric(params[7])) profileParam2 = params[7].toInt()
                            if (CoroutineHelpers.isNumeric(params[8])) profileParam3 = params[8].toInt()
                            setImageUrl(params[10])
                            // Each flag is true only for the exact text "1"; "0", "" or "true" all
                            // give false.
                            isFavorite = params[13] == "1"
                            isUnlimited = params[14] == "1"
                            isReport = params[15] == "1"

                            // numeric distance, otherwise the raw text
                            val distance = params[16].toDoubleOrNull()
                            // Example: "1.5" sets distance to 1.5 and leaves distanceText
                            // untouched, while "near" sets distanceText and leaves distance at its
                            // default.
                            if (distance != null) this.distance = distance
                            else this.distanceText = params[16]

                            if (CoroutineHelpers.isNumeric(params[22])) likeCount = params[22].toInt()

                            // Fields from 26 on are optional. Example: with 28 fields, the voice
                            // and album image URLs are set and every later album field keeps its
                            // default.
                            if (params.size > 26) setVoiceUrl(params[26])
                            if (params.size > 27) setAlbumImageUrl(params[27])
                            if (params.size > 28) setAlbumImageComment(params[28])
                            if (params.size > 29) setAlbumVideoUrl(params[29])
                            if (params.size > 30) setAlbumVideoThumbnailUrl(params[30])
                            if (params.size > 31) setAlbumVideoComment(params[31])
                            if (params.size > 32) setAlbumVoiceUrl(params[32])
                            if (params.size > 33) setAlbumVoiceComment(params[33])
                        }
                        // The same User goes to both LiveData; accountInfo keeps it after
                        // actionState moves on to another call's result.
                        accountInfo.postValue(result)
                        actionState.postValue(UiState.Success(result))
                    } else if (!params.isNullOrEmpty() && "FAILED" == params[0]) {
                        // The message falls back to "" when the reply holds only the status field.
                        // isGerror is true only when a third field exists and is exactly "GERROR".
                        val message = params.getOrElse(1) { "" }
                        val isGerror = params.size > 2 && params[2] == "GERROR"
                        actionState.postValue(UiState.Error(ErrorMessage(message, isGerror)))
                    } else {
                        // Reached for a null or empty parse result or any status other than
                        // SUCCESS and FAILED.
                        actionState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_common), false)))
                    }
                }.onFailure { e ->
                    Logger.d("n1" + " getUserData", "onFailure: " + e.message)
                    // Any exception from the token read or the API call ends here. Only its
                    // message is logged, and the user sees the generic network error.
                    actionState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /**
     * isFavourite goes to the server as 1 or 0. cost is never sent; it is only echoed back in
     * SendLikeResult so the observer gets it with the result.
     */
    fun sendApproache(user: User, isFavourite: Boolean, likeType: Int, likeValue: Int, cost: Int) {
        // Only a pending Loading blocks a second send; Success, Error or no value yet all let the
        // request through.
        if (approachState.value == UiState.Loading) return
        approachState.postValue(UiState.Loading)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val token = secureStorage.read(myApplication, "ONETIME_KEY")
                    apiClient.api.sendApproach(token, user.userId, if (isFavourite) 1 else 0, likeType, likeValue)
                }.onSuccess { response ->
                    val params = CoroutineHelpers.parse(response.body())
                    if (!params.isNullOrEmpty() && "SUCCESS" == params[0]) {
                        approachState.postValue(UiState.Success(SendLikeResult(likeType, cost)))
                    } else if (!params.isNullOrEmpty() && "FAILED" == params[0]) {
                        val message = params.getOrElse(1) { "" }
                        val isGerror = params.size > 2 && params[2] == "GERROR"
                        approachState.postValue(UiState.Error(ErrorMessage(message, isGerror)))
                    } else {
                        approachState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_common), false)))
                    }
                }.onFailure { e ->
                    Logger.d("n1" + " sendApproache", "onFailure: " + e.message)
                    approachState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /**
     * On success the result is always SendLikeResult(1, -1), whatever the user, so observers see
     * the same payload for every first approach.
     */
    fun sendFirstApproache(user: User) {
        if (approachState.value == UiState.Loading) return
        approachState.postValue(UiState.Loading)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val token = secureStorage.read(myApplication, "ONETIME_KEY")
                    apiClient.api.sendFirstApproach(token, user.userId)
                }.onSuccess { response ->
                    val params = CoroutineHelpers.parse(response.body())
                    if (!params.isNullOrEmpty() && "SUCCESS" == params[0]) {
                        approachState.postValue(UiState.Success(SendLikeResult(1, -1)))
                    } else if (!params.isNullOrEmpty() && "FAILED" == params[0]) {
                        val message = params.getOrElse(1) { "" }
                        val isGerror = params.size > 2 && params[2] == "GERROR"
                        approachState.postValue(UiState.Error(ErrorMessage(message, isGerror)))
                    } else {
                        approachState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_common), false)))
                    }
                }.onFailure { e ->
                    Logger.d("n1" + " sendFirstApproache", "onFailure: " + e.message)
                    approachState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /**
     * Unlike the approach calls, a FAILED reply here always gives isGerror false, even if a third
     * field says "GERROR".
     */
    fun report(userId: Int) {
        if (actionState.value == UiState.Loading) return
        actionState.postValue(UiState.Loading)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val token = secureStorage.read(myApplication, "ONETIME_KEY")
                    apiClient.api.sendWarning(token, userId)
                }.onSuccess { response ->
                    val params = CoroutineHelpers.parse(response.body())
                    if (!params.isNullOrEmpty() && "SUCCESS" == params[0]) {
                        // ReportResult(0) shares actionState with block's PhotoResult(0), so
                        // observers tell the two outcomes apart only by payload type.
                        actionState.postValue(UiState.Success(ReportResult(0)))
                    } else if (!params.isNullOrEmpty() && "FAILED" == params[0]) {
                        actionState.postValue(UiState.Error(ErrorMessage(params.getOrElse(1) { "" }, false)))
                    } else {
                        actionState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_common), false)))
                    }
                }.onFailure { e ->
                    Logger.d("n1" + " report", "onFailure: " + e.message)
                    actionState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /** The newcomer screen's "hide" choice: the user is blocked so it no longer shows. */
    fun hide(userId: Int) = block(userId)

    /**
     * hide, delete and sendBlockedUser all end up here, so they share this guard and the same
     * result shape on actionState.
     */
    fun block(userId: Int) {
        if (actionState.value == UiState.Loading) return
        actionState.postValue(UiState.Loading)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val token = secureStorage.read(myApplication, "ONETIME_KEY")
                    apiClient.api.blockUser(token, userId)
                }.onSuccess { response ->
                    val params = CoroutineHelpers.parse(response.body())
                    if (!params.isNullOrEmpty() && "SUCCESS" == params[0]) {
                        actionState.postValue(UiState.Success(PhotoResult(0)))
                    } else if (!params.isNullOrEmpty() && "FAILED" == params[0]) {
                        actionState.postValue(UiState.Error(ErrorMessage(params.getOrElse(1) { "" }, false)))
                    } else {
                        actionState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_common), false)))
                    }
                }.onFailure { e ->
                    Logger.d("n1" + " block", "onFailure: " + e.message)
                    actionState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /**
     * The reply is multi-line, one row per visitor, and there is no SUCCESS row: any reply whose
     * first row is not FAILED is treated as data.
     */
    fun getFootprints() {
        if (actionState.value == UiState.Loading) return
        actionState.postValue(UiState.Loading)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val token = secureStorage.read(myApplication, "ONETIME_KEY")
                    apiClient.api.getVisitLogs(token)
                }.onSuccess { response ->
                    val data = response.body()
                    val rowsParams: MutableList<List<String>> = ArrayList()
                    // one user per line
                    if (!TextUtils.isEmpty(data) && data != null) {
                        val rows = data.split("\n")
                        for (row in rows) {
                            val params = CoroutineHelpers.parse(row)
                            rowsParams.add(params)
                        }
                    }
                    // Only the first row's first field is checked. If it is FAILED, the whole
                    // reply becomes an error and footprints keeps its previous list.
                    if (!rowsParams.isEmpty() && "FAILED" == rowsParams[0][0]) {
                        actionState.postValue(UiState.Error(ErrorMessage(rowsParams[0].getOrElse(1) { "" }, false)))
                    } else {
                        val users: MutableList<User> = ArrayList()
                        for (params in rowsParams) {
                            // Short rows are skipped instead of failing the list. A 17-field row
                            // gets everything but the voice URL, and an 18-field row also gets
                            // that.
                            if (params.size < 17) continue
                            val user = User()
                            if (CoroutineHelpers.isNumeric(params[0])) user.userId = params[0].toInt()
                            user.setAddress(params[3])
                            user.setSelfIntroduction(params[4])
                            user.setVisitDateTime(params[5])
                            user.setImageUrl(params[6])
                            if (CoroutineHelpers.isNumeric(params[7])) user.sexCd = params[7].toInt()
                            // Here age arrives as a plain number and goes through isNumeric, while
                            // getUserData derives it from a birthday.
                            if (CoroutineHelpers.isNumeric(params[15])) user.age = params[15].toInt()
                            user.setNickname(params[16])
                            user.setAlbumImageUrl(params[8])
                            user.setAlbumImageComment(params[9])
                            user.setAlbumVideoUrl(params[10])
                            user.setAlbumVideoThumbnailUrl(params[11])
                            user.setAlbumVideoComment(params[12])
                            user.setAlbumVoiceUrl(params[13])
                            user.setAlbumVoiceComment(params[14])
                            if (params.size > 17) user.setVoiceUrl(params[17])
                            users.add(user)
                        }
                        footprints.postValue(users)
                        // Success is signalled with EmptyState, not UiState.Success; the data
                        // itself reaches screens only through footprints.
                        actionState.postValue(UiState.EmptyState)
                    }
                }.onFailure { e ->
                    Logger.d("n1" + " getFootprints", "onFailure: " + e.message)
                    actionState.postValue(
                        UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
                }
            }
        }
    }

    /**
     * Like dialog: loads up to three like packages for the target user (one per line:
     * is_push, like_count, like_point, caption, my_send_count, my_point) into approachState.
     * The caller has already set approachState to Loading.
     */
    suspend fun fetchSendLikeSettings(user: User) {
        // A suspend function that runs in the caller's coroutine and only switches to IO. It has
        // no Loading guard of its own, so the caller controls repeat calls.
        withContext(Dispatchers.IO) {
            runCatching {
                val token = secureStorage.read(myApplication, "ONETIME_KEY")
                apiClient.api.getApproachDialog(token, user.userId)
            }.onSuccess { response ->
                val data = response.body()
                val rows: MutableList<List<String>> = ArrayList()
                if (!TextUtils.isEmpty(data) && data != null) {
                    for (row in data.split("\n")) rows.add(CoroutineHelpers.parse(row))
                }
                // Unlike getFootprints, this also checks that the first row has a field before
                // reading it. A FAILED reply carries the GERROR flag the same way the approach
                // calls do.
                if (rows.isNotEmpty() && rows[0].isNotEmpty() && "FAILED" == rows[0][0]) {
                    approachState.postValue(UiState.Error(ErrorMessage(rows[0].getOrElse(1) { "" }, rows[0].size > 2 && rows[0][2] == "GERROR")))
                } else {
                    val settings = ArrayList<SendLikeSetting>()
                    for (row in rows) {
                        // Rows with fewer than six fields are dropped, and numbers that do not
                        // parse become 0; for example, "abc" as like_count gives 0. An empty body
                        // yields Success with an empty settings list.
                        if (row.size < 6) continue
                        settings.add(SendLikeSetting(row[0] == "1", row[1].toIntOrNull() ?: 0, row[2].toIntOrNull() ?: 0,
                            row[3], row[4].toIntOrNull() ?: 0, row[5].toIntOrNull() ?: 0))
                    }
                    approachState.postValue(UiState.Success(SendLikeSettings(settings)))
                }
            }.onFailure { e ->
                Logger.d("n1" + " fetchSendLikeSettings", "onFailure: " + e.message)
                approachState.postValue(UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
            }
        }
    }

    /** Album screen: a like on a user with a free first approach goes straight out. */
    fun sendLike(user: User) = sendFirstApproache(user)

    /** Album screen's report/block menu: 1 reports (select), 2 blocks (delete) the user. */
    fun select(userId: Int) = report(userId)
    /**
     * delete maps to block, while select just above maps to report.
     */
    fun delete(userId: Int) = block(userId)

    /** Profile screens: the free first approach (approachStatus 0). */
    fun sendApproach(user: User) = sendFirstApproache(user)

    /** Like dialog result (push flag, likes in the chosen package, its price, button number). */
    fun sendLike(user: User, isPush: Boolean, likeCount: Int, likePoint: Int, buttonNumber: Int) =
        sendApproache(user, isPush, likeCount, likePoint, buttonNumber)

    /** Album search screen: the report/block choice blocks the user. */
    fun sendBlockedUser(userId: Int) = block(userId)

}
