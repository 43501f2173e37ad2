package app.viewmodel

import app.R
import app.model.ErrorMessage
import app.model.ProfileVoiceResult
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Same flow as the image upload, but the caller builds the multipart part, so the field name and
 * media type are set there.
 */
suspend fun MyUserViewModel.registerProfileVoiceCoroutine(
    voiceFile: MultipartBody.Part,
) {
    withContext(Dispatchers.IO) {
        runCatching {
            api.api.registerProfileVoice(
                onetimeKey = prefs.c(app, "ONETIME_KEY")
                    .toRequestBody("text/plain".toMediaType()),
                voiceFile = voiceFile
            )
        }.onSuccess {
            val resultArray = androidx.activity.m_2.p(it.b)
            // "FAILED" shows the server's second field as the message. Any other status, including
            // an empty result, shows the common error.
            if (resultArray.isNotEmpty() && resultArray[0]
                == "SUCCESS"
            ) {
                albumState.postValue(UiState.Success(ProfileVoiceResult(doSkip = false)))
            } else if (resultArray.isNotEmpty() && resultArray[0]
                == "FAILED"
            ) {
                albumState.postValue(UiState.Error(ErrorMessage(resultArray[1], doSkip = false)))
            } else {
                albumState.postValue(UiState.Error(ErrorMessage(
                    app.getString(R.string.error_common), doSkip = false)))
            }
        }.onFailure { e ->
            androidx.activity.e_2.p(e, StringBuilder("onFailure "), "tag", "a0 registerProfileVoice", "message")
            albumState.postValue(UiState.Error(ErrorMessage(
                app.getString(R.string.error_network), doSkip = false)))
        }
    }
}
