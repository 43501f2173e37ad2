/*
 * Runs the pre-login check for a UserViewModel with a login ID and password and reports the
 * outcome through that view model's albumState. It uses the view model's API client, preferences
 * and application. run is a suspend function that switches to the IO dispatcher itself, so callers
 * only need a coroutine.
 */
package app.viewmodel

import app.model.CouponSummary
import app.model.ErrorMessage
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class PreLoginSucceedRunner(
    private val viewModel: UserViewModel,
    private val loginId: String,
    private val password: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val result = runCatching{
                viewModel.api.api.preLoginSucceed(
                    loginId,
                    password
                )
            }
            result.onSuccess { body ->
                val data = parseFields(body.body())
                // A success reply needs at least four fields. The second field is stored as UID,
                // and the fourth marks the user as registered when it is "1".
                if (data.isNotEmpty() && data[0] == "SUCCESS" && data.size >= 4) {
                    val uid = data[1]
                    viewModel.prefs.putString(viewModel.app, "UID", uid)
                    val isUserRegisted = data[3] == "1"
                    if (isUserRegisted) {
                        // Registered users store USER_REGIST_CD 2 (1 + 1), and all others store 1.
                        viewModel.prefs.putInt(
                            1  + 1,
                            viewModel.app, "USER_REGIST_CD")
                    } else {
                        viewModel.prefs.putInt(
                            1,
                            viewModel.app, "USER_REGIST_CD")
                    }
                    viewModel.albumState.postValue(UiState.Success(
                        CouponSummary()
                    ))

                } else if (data.isNotEmpty() && data[0] == "FAILED") {
                    viewModel.albumState.postValue(UiState.Error(ErrorMessage(data[1], false)))
                } else {
                    viewModel.albumState.postValue(UiState.Error(
                        ErrorMessage(viewModel.app.getString(R.string.error_common), false)))
                }
            }
            // Request exceptions are logged under the UserViewModel tag and shown with the network
            // error string.
            result.onFailure { error ->
                logError("${UserViewModel::class.java.simpleName} preLoginSucceed", "onFailure $error")
                viewModel.albumState.postValue(UiState.Error(
                    ErrorMessage(viewModel.app.getString(R.string.error_network), false)))
            }
        }
    }
}
