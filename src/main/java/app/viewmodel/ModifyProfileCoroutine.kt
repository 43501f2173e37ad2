/*
 * Sends a full profile update to the server and posts the outcome to the view model's albumState
 * LiveData. The outer class moves the work onto Dispatchers.IO and passes its fields unchanged to
 * the nested worker. The worker reads the stored one-time key, calls registAllProfile, splits the
 * reply into tokens and turns the first token into a success or error state. A successful reply
 * also changes the stored USER_REGIST_CD value from 1 to 2.
 */
package app.viewmodel

import app.model.ErrorMessage
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.SaveResult
import app.model.UiState
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class ModifyProfileCoroutine(
    private val viewModel: UserViewModel,
    private val name: String,
    private val nickname: String,
    private val introduction: String,
    private val email: String,
    private val birthYear: Int,
    private val birthMonth: Int,
    private val birthDay: Int,
    private val height: Int,
    private val weight: Int,
    private val comment: String,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ModifyProfileWorker(
                viewModel,
                name,
                nickname,
                introduction,
                email,
                birthYear,
                birthMonth,
                birthDay,
                height,
                weight,
                comment,
            ).invoke()
        }
    }

    class ModifyProfileWorker(
        private val viewModel: UserViewModel,
        private val name: String,
        private val nickname: String,
        private val introduction: String,
        private val email: String,
        private val birthYear: Int,
        private val birthMonth: Int,
        private val birthDay: Int,
        private val height: Int,
        private val weight: Int,
        private val comment: String,
    ) {
        suspend operator fun invoke() {
            val response =
                try {
                    val key = PreferenceStore.getString(viewModel.app, "ONETIME_KEY")
                    // The country code and the two coordinate strings are fixed here, so every
                    // update sends "JP", "0.0" and "0.0" no matter what the caller holds.
                    viewModel.api.api.registAllProfile(
                        key,
                        name,
                        nickname,
                        introduction,
                        "JP",
                        "0.0",
                        "0.0",
                        email,
                        birthYear,
                        birthMonth,
                        birthDay,
                        height,
                        weight,
                        comment,
                    )
                } catch (t: Throwable) {
                    // Any failure to read the key or reach the server is reported as a network
                    // error, and the early return skips response parsing.
                    Logger.d("$logId modifyProfile", "onFailure " + t.message)
                    viewModel.albumState.postValue(
                        UiState.Error(
                            ErrorMessage(viewModel.app.getString(R.string.error_network), false),
                        ),
                    )
                    return
                }
            val tokens = CoroutineHelpers.parse(response.body)
            if (tokens.isNotEmpty() && tokens[0] == "SUCCESS") {
                // Only a stored value of exactly 1 is changed to 2. Any other value, including a 2
                // that is already there, stays as it is, so repeating a successful update changes
                // nothing.
                if (PreferenceStore.getInt(
                        viewModel.app,
                        "USER_REGIST_CD",
                    ) == 1
                ) {
                    PreferenceStore.putInt(2, viewModel.app, "USER_REGIST_CD")
                }
                viewModel.albumState.postValue(UiState.Success(SaveResult(0)))
            } else if (tokens.isNotEmpty() && tokens[0] == "FAILED") {
                // A FAILED reply uses the server's second token as the message, or an empty
                // message if the reply has only one token. Any other reply, including an empty
                // one, falls through to the common error.
                viewModel.albumState.postValue(UiState.Error(ErrorMessage(tokens.getOrElse(1) { "" }, false)))
            } else {
                viewModel.albumState.postValue(
                    UiState.Error(
                        ErrorMessage(viewModel.app.getString(R.string.error_common), false),
                    ),
                )
            }
        }

        companion object {
            const val logId = "a0"
        }
    }
}
