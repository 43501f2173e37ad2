/*
 * Registers an email address with an auth code for the current user and reports the result on
 * MyUserViewModel's albumState. registerEmail sends the stored one-time key, the email and the
 * code on the IO dispatcher. It splits the whole body into fields directly, with no line
 * splitting.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.Logger
import app.model.CouponSummary
import app.model.ErrorMessage
import app.model.UiState
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class RegisterEmailCoroutine(
    val viewModel: MyUserViewModel,
    val email: String,
    val authCode: String
) {
    suspend fun registerEmail() = withContext(Dispatchers.IO) {
        val apiResult = kotlin.runCatching {
            val onetimeKey = PreferenceStore.readString(viewModel.app, "ONETIME_KEY")
            viewModel.repository.api.registMailAddress(onetimeKey, email, authCode)
        }

        apiResult.onSuccess {
            val params = splitFields(it.body())

            // SUCCESS posts Success carrying CouponSummary(0), and FAILED posts the second field
            // as the message. Any other first field, or no fields at all, falls back to the
            // generic error string.
            if (params.isNotEmpty() && TextUtils.equals("SUCCESS", params[0])) {
                viewModel.albumState.postValue(UiState.Success(CouponSummary(0)))
            } else if (params.isNotEmpty() && TextUtils.equals("FAILED", params[0])) {
                viewModel.albumState.postValue(UiState.Error(ErrorMessage(params[1], false)))
            } else {
                viewModel.albumState.postValue(
                    UiState.Error(
                        ErrorMessage(viewModel.app.getString(R.string.error_common), false)
                    )
                )
            }
        }

        // Exceptions thrown by the key read or the request map to the network-error string.
        apiResult.onFailure {
            Logger.d("a0 registerEmail", "onFailure " + it.message)
            viewModel.albumState.postValue(
                UiState.Error(
                    ErrorMessage(viewModel.app.getString(R.string.error_network), false)
                )
            )
        }
    }
}
