/*
 * Uploads a picture file as the user's profile image and reports the outcome on albumState. The
 * request is multipart, with the one-time key from prefs as a text/plain part and the file under
 * the field "picture". The reply is parsed into a list whose first element is the status. That
 * status maps to Success, to the server's own message, or to a generic error. A thrown call
 * becomes a network error.
 */
package app.viewmodel

import android.net.Uri
import app.util.Logger
import app.util.CoroutineHelpers
import tokyo.grownup.connect.R
import app.model.ErrorMessage
import app.model.RegisterProfileImageResult
import app.model.UiState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun MyUserViewModel.registerProfileImageCoroutine(
    file: File
) {
    withContext(Dispatchers.IO) {
        runCatching {
            api.api.registAttachmentProfile(
                prefs.getString(app, "ONETIME_KEY")
                    .toRequestBody("text/plain".toMediaType()),
                MultipartBody.Part.createFormData(
                    "picture",
                    Uri.encode(file.name),
                    file.asRequestBody("image/*".toMediaType())
                )
            )
        }.onSuccess {
            // The whole body is parsed as a single row, so only its first element is compared
            // against the status words.
            val resultArray = CoroutineHelpers.parse(it.body())
            if (resultArray.isNotEmpty() && resultArray[0]
                == "SUCCESS"
            ) {
                albumState.postValue(
                    UiState.Success(
                        RegisterProfileImageResult(0)
                    )
                )
            } else if (resultArray.isNotEmpty() && resultArray[0]
                == "FAILED"
                && resultArray.size > 1
            ) {
                // Used only when FAILED comes with a message, so ["FAILED", "Too large"] shows
                // "Too large".
                albumState.postValue(
                    UiState.Error(
                        ErrorMessage(
                            resultArray[1],
                            false
                        )
                    )
                )
            } else {
                // Reached for an empty result, an unknown status, or a bare ["FAILED"] with no
                // message.
                albumState.postValue(
                    UiState.Error(
                        ErrorMessage(
                            app.getString(R.string.error_common),
                            false
                        )
                    )
                )
            }
        }.onFailure { e ->
            Logger.d(
                "a0 registerProfileImage", "onFailure " + e.message
            )
            // Any exception from the upload call lands here, logged with its message.
            albumState.postValue(
                UiState.Error(
                    ErrorMessage(
                        app.getString(
                            R.string.error_network
                        ),
                        false
                    )
                )
            )
        }
    }
}
