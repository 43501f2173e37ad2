/*
 * Sends chat messages of several kinds as multipart uploads and loads message lists from the API,
 * turning each line of a text reply into model objects. Every send goes through send, which builds
 * optional request parts from a type code and reports its outcome on sendState. Loading the thread
 * list and loading a page of one thread's messages both report on threadsState; thread rows also
 * land in threads. Each network call reads ONETIME_KEY from sessionPrefs and runs on
 * Dispatchers.IO inside viewModelScope, so results reach observers through postValue. loadMessages
 * pages by offset, and the loading and endReached flags it keeps drive hasMore.
 */
package app.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import app.util.CoroutineHelpers
import app.util.Logger
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.livedata.PendingLiveData
import app.model.ErrorMessage
import app.model.Message
import app.model.MessageThread
import app.model.Messages
import app.model.SendMessageResult
import app.model.UiState
import app.model.User
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tokyo.grownup.connect.R
import java.io.File

class MessageViewModel(@JvmField val myApplication: Application) : AndroidViewModel(myApplication) {
    /**
     * The client is fetched once, when the view model is built, and reused by every request below.
     */
    val apiService: ApiClient = ApiClient.Companion.get()
    /**
     * preferenceStore and preferences both return this same instance, so a value read through any
     * of the three names is the same.
     */
    val sessionPrefs = PreferenceStore()
    val preferenceStore: PreferenceStore get() = sessionPrefs
    val preferences: PreferenceStore get() = sessionPrefs
    /**
     * Holds the same Application object that the constructor receives as myApplication.
     */
    @JvmField val application: Application = myApplication

    /**
     * loadThreads posts Loading, then EmptyState or Error, here. loadMessages posts
     * Success(Messages) or Error here.
     */
    val threadsState = MutableLiveData<UiState<*>>()
    /**
     * send sets Loading here first. An accepted send then posts exactly one Success or Error.
     */
    @JvmField val sendState = PendingLiveData<UiState<*>>()

    /**
     * Holds only the type-2 rows parsed by loadThreads.
     */
    val threads = MutableLiveData<List<MessageThread>>()
    val messages = MutableLiveData<List<MessageThread>>()

    /**
     * Passed as the paging argument to getMessage. Nothing in this class changes it, so callers
     * set it before calling loadMessages.
     */
    var offset = 0
    /** The chat list scrolls to the top only while the first page (offset 0) is shown. */
    val currentPlayerPosition: Int get() = offset
    /**
     * Set to true when a non-FAILED loadMessages reply parses to no rows, and back to false when a
     * reply has rows.
     */
    private var endReached = false
    /**
     * True from the start of loadMessages until its reply or error has been handled.
     */
    private var loading = false
    /** Whether older messages may follow: the last reply was not empty and no load is running. */
    val hasMore: Boolean get() = !endReached && !loading

    /** メッセージを送る */
    fun send(userId: Int, type: Int, messageA: String?, messageB: String?) {
        // On the main thread Loading is set at once; from other threads it is posted and seen once
        // applied. A call that sees Loading drops the request instead of queueing it.
        if (sendState.value == UiState.Loading) return
        // LiveData.setValue may only be called on the main thread, so other threads must use
        // postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) sendState.value = UiState.Loading
        else sendState.postValue(UiState.Loading)

        // Every part starts null, and the when below fills only those its type needs. The rest go
        // to sendMessage as null.
        var message: RequestBody? = null
        var imageFile: File? = null
        var videoFile: File? = null
        var voiceFile: File? = null
        var voiceDuration: RequestBody? = null
        var latitude: RequestBody? = null
        var longitude: RequestBody? = null
        var otherMessage: RequestBody? = null
        var imagePart: MultipartBody.Part? = null
        var videoPart: MultipartBody.Part? = null
        var voicePart: MultipartBody.Part? = null

        // Type codes as used here are 1 text, 2 image, 3 video, 4 other message, 5 latitude and
        // longitude, and 6 voice. Any other code sends only the key, user id and type, with every
        // optional part null.
        when (type) {
            // A null messageA makes the !! throw NullPointerException here, on the caller's
            // thread, before any request starts.
            4 -> {
                otherMessage = messageA!!.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            5 -> {
                // messageA becomes the latitude and messageB the longitude.
                latitude = messageA!!.toRequestBody("text/plain".toMediaTypeOrNull())
                longitude = messageB!!.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            1 -> { // Text
                message = messageA!!.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            // messageA is read as a file path. Uri.encode percent-encodes the file name for the
            // form-data filename, so "a b.jpg" is sent as "a%20b.jpg".
            2 -> { // 画像
                imageFile = File(messageA)
                // The form field names are picture, movie and voice for the three file types.
                imagePart = MultipartBody.Part.createFormData(
                    "picture",
                    Uri.encode(imageFile.name),
                    imageFile.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }
            3 -> { // 動画
                videoFile = File(messageA)
                videoPart = MultipartBody.Part.createFormData(
                    "movie",
                    Uri.encode(videoFile.name),
                    videoFile.asRequestBody("video/*".toMediaTypeOrNull())
                )
            }
            6 -> { // 音声
                voiceFile = File(messageA)
                voicePart = MultipartBody.Part.createFormData(
                    "voice",
                    Uri.encode(voiceFile.name),
                    voiceFile.asRequestBody("audio/*".toMediaTypeOrNull())
                )
                // sendVoice passes the duration as text, so a 12-second clip arrives here as "12".
                voiceDuration = messageB!!.toRequestBody("text/plain".toMediaTypeOrNull())
            }
        }

        // viewModelScope cancels this work when the view model is cleared. withContext moves the
        // preference read and the network call off the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // runCatching turns any exception from reading the key or from calling sendMessage
                // into the onFailure path below.
                val result = runCatching {
                    val onetimeKey = sessionPrefs.getString(myApplication, "ONETIME_KEY")
                    val onetimeKeyPart = onetimeKey.toRequestBody("text/plain".toMediaTypeOrNull())
                    val userIdPart = userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                    val typePart = type.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                    apiService
                        .api
                        .sendMessage(
                            onetimeKeyPart,
                            userIdPart,
                            typePart,
                            message,
                            otherMessage,
                            latitude,
                            longitude,
                            imagePart,
                            videoPart,
                            voicePart,
                            voiceDuration
                        )
                }

                result.onSuccess { response ->
                    val tupleList = CoroutineHelpers.splitColumns(response.body())
                    // Only the first column decides the outcome. On "SUCCESS", SendMessageResult
                    // carries the type code back, so the observer knows which kind was sent.
                    if (tupleList.isNotEmpty() && tupleList[0] == "SUCCESS") {
                        sendState.postValue(
                            UiState.Success(SendMessageResult(type))
                        )
                    } else if (tupleList.isNotEmpty() && tupleList[0] == "FAILED") {
                        // Column 1 is the error text, or empty if missing, and the flag is true
                        // only when column 2 is exactly "GERROR". For example, FAILED,msg,GERROR
                        // gives ErrorMessage("msg", true).
                        sendState.postValue(
                            UiState.Error(ErrorMessage(tupleList.getOrElse(1) { "" }, tupleList.getOrNull(2) == "GERROR"))
                        )
                    } else {
                        // Any other reply, including one that splits into no columns, falls back
                        // to the common error string.
                        sendState.postValue(
                            UiState.Error(
                                ErrorMessage(
                                    myApplication.getString(R.string.error_common),
                                    false
                                )
                            )
                        )
                    }
                }.onFailure { error ->
                    Logger.log(TAG + " send", "onFailure " + error.message)
                    // A thrown exception is logged under the class name and reported with the
                    // network error string.
                    sendState.postValue(
                        UiState.Error(
                            ErrorMessage(myApplication.getString(R.string.error_network), false)
                        )
                    )
                }
            }
        }
    }

    /** テキストを送信 */
    fun sendText(message: String, user: User) {
        // Type 1 reads only messageA, so the empty messageB is ignored.
        send(user.userId, 1, message, "")
    }

    /** 画像を送信 */
    fun sendImage(filePath: String?, user: User) {
        // filePath goes straight into File(messageA). java.io.File throws NullPointerException for
        // a null path.
        send(user.userId, 2, filePath, "")
    }

    /** 動画を送信 */
    fun sendVideo(videoFilePath: String, user: User) {
        send(user.userId, 3, videoFilePath, "")
    }

    /** 位置情報を送信 */
    fun sendLocation(user: User, latitude: String?, longitude: String?) {
        // This passes latitude as messageA and longitude as messageB.
        send(user.userId, 5, latitude, longitude)
    }

    /** 音声を送信 */
    fun sendVoice(user: User, voiceFilePath: String, duration: Int) {
        // The duration becomes its decimal text, which send places in the voiceDuration part.
        send(user.userId, 6, voiceFilePath, duration.toString())
    }

    /**
     * Forwards all four arguments to send unchanged, for callers that already hold a type code.
     */
    fun sendAction(userId: Int, type: Int, messageA: String?, messageB: String?) = send(userId, type, messageA, messageB)

    /** A picked image file, sent as an image message. */
    fun sendFile(filePath: String, user: User) = sendImage(filePath, user)

    /** Profile screen's name for sendText. */
    fun sendMessage(message: String, user: User) = sendText(message, user)

    /** Loads one information message into threadsState. */
    fun loadThread(messageId: Long) {
        // The loader gets this view model and the id, and runs in viewModelScope, so it stops when
        // the view model is cleared.
        viewModelScope.launch { InformationLoader(this@MessageViewModel, messageId).load() }
    }

    /** メッセージスレッド一覧を取得 */
    fun loadMessageThreads() {
        // The information list (type-3 rows into messages); the caller has set threadsState to Loading.
        viewModelScope.launch { InformationListLambda(this@MessageViewModel)(this) }
    }

    fun loadThreads() {
        // Returns only when threadsState already holds Loading. postValue applies on the main
        // thread later, so value shows the new Loading only after that dispatch.
        if (threadsState.value == UiState.Loading) return
        threadsState.postValue(UiState.Loading)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    // Always asks for the list starting at position 0.
                    apiService
                        .api
                        .getAllMessages(
                            sessionPrefs.getString(myApplication, "ONETIME_KEY"),
                            0
                        )
                }

                result.onSuccess { response ->
                    val body = response.body()
                    val tupleList: MutableList<List<String>> = ArrayList()
                    // A null or empty body leaves tupleList empty, which takes the else branch: an
                    // empty threads list and EmptyState.
                    if (!TextUtils.isEmpty(body) && body != null) {
                        // Empty lines, such as the one after a trailing newline, are skipped, so
                        // they never become rows.
                        val lines = body.split("\n")
                        for (line in lines) {
                            if (line.isEmpty()) continue
                            val userDataStrings: List<String> =
                                CoroutineHelpers.splitColumns(line)
                            tupleList.add(userDataStrings)
                        }
                    }

                    // Only the first row is checked for FAILED. An error reply is taken to be a
                    // single row.
                    if (!tupleList.isEmpty() && (tupleList[0][0] == "FAILED")) {
                        threadsState.postValue(
                            UiState.Error(ErrorMessage(tupleList[0].getOrElse(1) { "" }, false))
                        )
                    } else {
                        val temp: MutableList<MessageThread> =
                            ArrayList()
                        for (tuple in tupleList) {
                            // Keeps only rows whose column 1 is the number 2. For example, a row
                            // with type 3 is skipped, so the checks on column 1 inside this block
                            // always pass.
                            if (CoroutineHelpers.isNumeric(tuple[1]) && tuple[1]
                                    .toInt() == 2
                            ) {
                                val thread = MessageThread()
                                if (CoroutineHelpers.isNumeric(tuple[0])) {
                                    thread.messageId = tuple[0].toLong()
                                }
                                if (CoroutineHelpers.isNumeric(tuple[1])) {
                                    thread.messageType = tuple[1].toInt()
                                }
                                if (CoroutineHelpers.isNumeric(tuple[2])) {
                                    thread.userId = tuple[2].toInt()
                                }
                                // Columns 27 to 29 are read without a size check, so every kept
                                // row must have at least 30 columns.
                                thread.nickname = tuple[27]
                                thread.pointModeText = tuple[28]
                                thread.isPointMode = tuple[29] == "1"
                                thread.distance = tuple[4]
                                thread.address = tuple[5]
                                thread.messageDateTime = tuple[6]
                                thread.message = tuple[7]
                                thread.imageUrl = tuple[26]
                                thread.isFavorite =
                                    (tuple[9] == "1")
                                // This flag is the reverse of the others: a row is unread when
                                // column 10 is "0".
                                thread.isUnread = tuple[10] == "0"
                                thread.isReceived =
                                    (tuple[11] == "1")
                                if (CoroutineHelpers.isNumeric(tuple[12])) {
                                    thread.sexCd = tuple[12].toInt()
                                }
                                if (CoroutineHelpers.isNumeric(tuple[13])) {
                                    thread.age = tuple[13].toInt()
                                }
                                thread.isPointPresent =
                                    (tuple[14] == "1")
                                // Each optional column is read only when the row is long enough to
                                // hold it. Column 17 is never read.
                                if (tuple.size > 15) {
                                    thread.textColorCode = tuple[15]
                                }
                                if (tuple.size > 16) {
                                    thread.backgroundColorCode = tuple[16]
                                }
                                if (tuple.size > 18) {
                                    thread.voiceUrl = tuple[18]
                                }
                                if (tuple.size > 19) {
                                    thread.albumImageUrl = tuple[19]
                                }
                                if (tuple.size > 20) {
                                    thread.albumImageComment = tuple[20]
                                }
                                if (tuple.size > 21) {
                                    thread.albumVideoUrl = tuple[21]
                                }
                                if (tuple.size > 22) {
                                    thread.albumVideoThumbnailUrl = tuple[22]
                                }
                                if (tuple.size > 23) {
                                    thread.albumVideoComment = tuple[23]
                                }
                                if (tuple.size > 24) {
                                    thread.albumVoiceUrl = tuple[24]
                                }
                                if (tuple.size > 25) {
                                    thread.albumVoiceComment = tuple[25]
                                }
                                temp.add(thread)
                            }
                        }
                        // The list goes to threads, while threadsState gets EmptyState rather than
                        // Success to mark the end of the load.
                        threads.postValue(temp)
                        threadsState.postValue(UiState.EmptyState)
                    }
                }.onFailure { error ->
                    Logger.log(TAG + " getMessageThreads", "onFailure " + error.message)
                    threadsState.postValue(
                        UiState.Error(
                            ErrorMessage(myApplication.getString(R.string.error_network), false)
                        )
                    )
                }
            }
        }
    }

    /** メッセージを取得 */
    fun loadMessages(threadId: Int) {
        // loading is cleared after any reply, including a FAILED reply or a network error.
        loading = true
        // The loading flag and offset are read from this coroutine and from the caller's thread
        // without locking. Both are plain fields.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    // The arguments are the key, the thread id, the constant 2 and the current
                    // offset as the page position.
                    apiService
                        .api
                        .getMessage(
                            sessionPrefs.getString(myApplication, "ONETIME_KEY"),
                            threadId,
                            2,
                            offset
                        )
                }

                result.onSuccess { response ->
                    val body = response.body()
                    val tupleList: MutableList<List<String>> = ArrayList()
                    if (!TextUtils.isEmpty(body) && body != null) {
                        val lines = body.split("\n")
                        for (line in lines) {
                            if (line.isEmpty()) continue
                            val userDataStrings: List<String> =
                                CoroutineHelpers.splitColumns(line)
                            tupleList.add(userDataStrings)
                        }
                    }

                    // A FAILED reply clears loading but leaves endReached as it was, so hasMore
                    // becomes true again.
                    if (!tupleList.isEmpty() && (tupleList[0][0] == "FAILED")) {
                        loading = false
                        threadsState.postValue(
                            UiState.Error(
                                ErrorMessage(
                                    tupleList[0].getOrElse(1) { "" },
                                    false
                                )
                            )
                        )
                    } else {
                        // An empty page means there are no older messages, so hasMore turns false
                        // until a later page returns rows.
                        endReached = tupleList.isEmpty()
                        val temp: MutableList<Message> = ArrayList()
                        for (tuple in tupleList) {
                            // Columns 1 and 8 are not read. Columns 0 to 14 are read at fixed
                            // positions, so each row needs at least 15 columns.
                            val messageThread = Message()
                            if (CoroutineHelpers.isNumeric(tuple[0])) {
                                messageThread.messageId = tuple[0].toLong()
                            }
                            messageThread.isReceive =
                                tuple[2] == "1"
                            messageThread.message = tuple[3]
                            messageThread.messageDateTime = tuple[4]
                            messageThread.imageUrl = tuple[5]
                            messageThread.videoUrl = tuple[6]
                            messageThread.videoThumbnailUrl = tuple[7]
                            messageThread.isPointError =
                                tuple[9] == "1"
                            if (CoroutineHelpers.isNumeric(tuple[10])) {
                                messageThread.pointPresentCd = tuple[10].toInt()
                            }
                            messageThread.pointPresentExpireDatetime = tuple[11]
                            messageThread.latitude = tuple[12]
                            messageThread.longitude = tuple[13]
                            messageThread.isInformation =
                                tuple[14] == "1"
                            // A voice message needs a non-blank column 15. Its duration in column
                            // 16 is parsed as a float and truncated, so "12.7" becomes 12.
                            if (tuple.size > 15 && !tuple[15].isBlank()) {
                                messageThread.voiceUrl = tuple[15]
                                messageThread.voiceDuration =
                                    tuple[16].toFloat().toInt()
                            }
                            temp.add(messageThread)
                        }
                        // The rows are copied into a fresh ArrayList and wrapped in Messages for
                        // the Success state.
                        threadsState.postValue(UiState.Success(Messages(ArrayList(temp))))
                        // loading is cleared only after the page is posted. hasMore stays false
                        // while the page is being parsed.
                        loading = false
                    }
                }.onFailure { error ->
                    Logger.log(TAG + " getMessages", "onFailure " + error.message)
                    loading = false
                    threadsState.postValue(
                        UiState.Error(
                            ErrorMessage(myApplication.getString(R.string.error_network), false)
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The class simple name, "MessageViewModel", prefixes the log tags used in send,
         * loadThreads and loadMessages.
         */
        private val TAG: String = MessageViewModel::class.java.simpleName
        const val LOG_TAG = "n0"
    }
}
