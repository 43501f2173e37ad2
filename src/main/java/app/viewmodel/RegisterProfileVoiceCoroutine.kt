/*
 * Uploads an already-built voice multipart part with the one-time key and reports the outcome on
 * albumState. It uses the same status mapping as the profile image upload: SUCCESS, FAILED with a
 * message, anything else, or a thrown call. A small class wraps the call as a suspend function
 * value, so it can be passed where a coroutine body is expected.
 */
package app.viewmodel

import tokyo.grownup.connect.R
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.ErrorMessage
import app.model.ProfileVoiceResult
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun MyUserViewModel.registerProfileVoiceCoroutine(
    voiceFile: MultipartBody.Part,
) {
    withContext(Dispatchers.IO) {
        runCatching {
            api.api.registProfileVoice(
                prefs.getString(app, "ONETIME_KEY")
                    .toRequestBody("text/plain".toMediaType()),
                voiceFile
            )
        }.onSuccess {
            val resultArray = CoroutineHelpers.parse(it.body())
            if (resultArray.isNotEmpty() && resultArray[0]
                == "SUCCESS"
            ) {
                // Success carries ProfileVoiceResult(false).
                albumState.postValue(UiState.Success(ProfileVoiceResult(false)))
            } else if (resultArray.isNotEmpty() && resultArray[0]
                == "FAILED"
                && resultArray.size > 1
            ) {
                albumState.postValue(UiState.Error(ErrorMessage(resultArray[1], false)))
            } else {
                // Covers an empty result, an unknown status, and FAILED without a message.
                albumState.postValue(UiState.Error(ErrorMessage(
                    app.getString(R.string.error_common), false)))
            }
        }.onFailure { e ->
            Logger.d("a0 registerProfileVoice", "onFailure " + e.message)
            albumState.postValue(UiState.Error(ErrorMessage(
                app.getString(R.string.error_network), false)))
        }
    }
}

/** The upload as a coroutine body, launched from Java by the voice pickers. */
class RegisterProfileVoiceCoroutine(
    private val viewModel: MyUserViewModel,
    private val voiceFile: MultipartBody.Part,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the continuation passed to the constructor is never
     * stored or used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.registerProfileVoiceCoroutine(voiceFile)
}
