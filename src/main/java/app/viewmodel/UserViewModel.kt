package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tokyo.grownup.connect.R
import app.api.ApiClient
import app.livedata.PendingLiveData
import app.model.DeleteAlbumResult
import app.ui.AlbumState
import app.model.ErrorMessage
import app.model.InquiryResult
import app.model.UiState
import app.model.User
import app.util.CoroutineHelpers
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the album, profile and inquiry request state for observers. Results are published with
 * postValue because the requests run on Dispatchers.IO, away from the main thread.
 */
class UserViewModel(@JvmField val myApplication: Application) :
    AndroidViewModel(myApplication) {

    val api: ApiClient = ApiClient.Companion.get()
    val prefs: PreferenceStore = PreferenceStore()
    val app: Application = myApplication
    @JvmField val application: Application = myApplication
    val repository: ApiClient get() = api
    val preferenceStore: PreferenceStore get() = prefs
    val preferences: PreferenceStore get() = prefs
    val preferenceHelper: PreferenceStore get() = prefs

    companion object {
        const val LOG_ID = "a0"
        const val logId = LOG_ID
    }

    val userState: PendingLiveData<UiState<*>> = PendingLiveData()
    val actionState: PendingLiveData<UiState<*>> = PendingLiveData()
    val approachState: PendingLiveData<UiState<*>> = PendingLiveData()

    val inquiryState: MutableLiveData<UiState<*>> = MutableLiveData()
    /**
     * saveProfile and deleteAlbum share this state. While either one is Loading, the other returns
     * without sending a request.
     */
    @JvmField val albumState: PendingLiveData<UiState<*>> = PendingLiveData()
    /** The screens' busy mark before an upload they launch (voice, album, comment): the upload reports to albumState. */
    @JvmField val uiState: PendingLiveData<UiState<*>> = albumState
    /** The profile editor's name for albumState, where the profile image upload reports. */
    val profileImageState: PendingLiveData<UiState<*>> get() = albumState

    /** The user last changed on a search tab (e.g. a new like count), for the screens that show it. */
    val selectedUser: MutableLiveData<User> = MutableLiveData()
    fun update(user: User) = selectedUser.postValue(user)

    /** Uploads the profile image (result to albumState). */
    suspend fun sendProfileImage(file: java.io.File) = registerProfileImageCoroutine(file)

    fun saveProfile(
        nickname: String,
        email: String?,
        address: String,
        selfIntroduction: String,
        isMale: Int,
        isReminder: Int,
        isShareScore: Int,
        isUseScore: Int,
        lpMessage: String
    ) {
        // Drops the call while the shared album state is still Loading, so no second request is
        // launched.
        if (albumState.value == UiState.Loading) {
            return
        }
        albumState.postValue(UiState.Loading)

        viewModelScope.launch {
            ModifyProfileCoroutine(
                this@UserViewModel,
                nickname, email ?: "", address,
                selfIntroduction, isMale,
                isReminder, isShareScore, 0,
                isUseScore, lpMessage
            )()
        }
    }

    fun modifyAlbumComment(albumId: Int, comment: String) {
        viewModelScope.launch { ModifyAlbumCommentCoroutine(this@UserViewModel, albumId, comment)() }
    }

    /** Registers the mail address and password a later takeover logs in with (result to albumState). */
    fun initUser(mailAddress: String, password: String) {
        viewModelScope.launch { RegisterEmailCoroutine(this@UserViewModel, mailAddress, password).registerEmail() }
    }

    fun deleteAlbum(albumId: Int) {
        if (albumState.value == UiState.Loading) {
            return
        }
        albumState.postValue(UiState.Loading)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Any Throwable here becomes the network error and the response is never parsed.
                // This includes a failure while reading ONETIME_KEY, since that read is inside the
                // try.
                val result = try {
                    api.api.deleteAttachmentAlbum(
                        prefs.getString(myApplication, "ONETIME_KEY"),
                        albumId
                    )
                } catch (e: Throwable) {
                    // Tag and message are built but not logged
                    val tag = MyUserViewModel::class.java.simpleName + " deleteAlbum"
                    val message = "onFailure " + e.message
                    albumState.postValue(
                        UiState.Error(
                            ErrorMessage(
                                myApplication.getString(R.string.error_network),
                                false
                            )
                        )
                    )
                    return@withContext
                }
                val s = result.data

                // The first parsed element is the status. With FAILED, the second element is a
                // server message shown to the user as is. An empty list or any other status posts
                // the generic error.
                val list = CoroutineHelpers.parse(s)
                if (list.isNotEmpty() && list[0] == "SUCCESS") {
                    albumState.postValue(
                        UiState.Success(
                            DeleteAlbumResult(0)
                        )
                    )
                } else if (list.isNotEmpty() && list[0] == "FAILED") {
                    albumState.postValue(
                        UiState.Error(
                            ErrorMessage(
                                list.getOrElse(1) { "" },
                                false
                            )
                        )
                    )
                } else {
                    albumState.postValue(
                        UiState.Error(
                            ErrorMessage(
                                myApplication.getString(R.string.error_common),
                                false
                            )
                        )
                    )
                }
            }
        }
    }

    /** Loads the my-page missions into inquiryState. */
    fun onCall() {
        viewModelScope.launch(block = MissionCoroutine(this))
    }

    /** The album change asked for once a media permission is granted. */
    val albumRequest = MutableLiveData<AlbumState>()
    fun setAlbumState(state: AlbumState) = albumRequest.postValue(state)
    fun inquire(type: Int) = setAlbumState(AlbumState.ReplaceAlbum(type))

    fun sendInquiry(inquiry: String) {
        // inquiryState is separate from albumState, so an inquiry can run while an album or
        // profile request is still Loading.
        if (inquiryState.value == UiState.Loading) {
            return
        }
        inquiryState.postValue(UiState.Loading)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The key is read from prefs on every call rather than cached, so the request uses
                // the value stored at the time of sending.
                val result = try {
                    api.api.sendInquiry(
                        prefs.getString(myApplication, "ONETIME_KEY"),
                        inquiry
                    )
                } catch (e: Throwable) {
                    // Tag and message are built but not logged
                    val tag = MyUserViewModel::class.java.simpleName + " sendInquiry"
                    val message = e.message
                    inquiryState.postValue(
                        UiState.Error(
                            ErrorMessage(
                                myApplication.getString(R.string.error_network),
                                false
                            )
                        )
                    )
                    return@withContext
                }
                val s = result.data

                val list = CoroutineHelpers.parse(s)
                if (list.isNotEmpty() && list[0] == "SUCCESS") {
                    inquiryState.postValue(UiState.Success(InquiryResult(0)))
                } else if (list.isNotEmpty() && list[0] == "FAILED") {
                    inquiryState.postValue(
                        UiState.Error(
                            ErrorMessage(
                                list.getOrElse(1) { "" },
                                false
                            )
                        )
                    )
                } else {
                    inquiryState.postValue(
                        UiState.Error(
                            ErrorMessage(
                                myApplication.getString(R.string.error_common),
                                false
                            )
                        )
                    )
                }
            }
        }
    }
}

/** The name some callers use for UserViewModel. */
typealias MyUserViewModel = UserViewModel
