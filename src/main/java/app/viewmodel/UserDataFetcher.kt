/*
 * Loads one user's profile by id and posts it to the view model's actionState. getLpUserData moves
 * to the IO dispatcher and runs a new UserDataLoader. UserDataLoader calls getLpUserData with the
 * id alone, sending no one-time key, and parses the body. A SUCCESS reply is read by position into
 * a User, and a FAILED reply becomes an Error with the server's text. Any other reply gets the
 * common error, and a thrown request gets the network error.
 */
package app.viewmodel

import app.model.ErrorMessage
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.UiState
import app.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

internal class UserDataFetcher(
    private val viewModel: UserViewModel2
) {
    suspend fun getLpUserData(userId: Int) {
        withContext(Dispatchers.IO) {
            UserDataLoader(userId).load()
        }
    }

    private inner class UserDataLoader(private val userId: Int) {
        suspend fun load() {
            runCatching {
                viewModel.repository.api.getLpUserData(userId)
            }.onSuccess {
                val lData = CoroutineHelpers.parse(it.body())
                // This branch reads indexes 1 through 8, so it expects at least nine fields. In
                // order they are nickname, sex code, age, self introduction, three profile
                // parameters and image URL.
                if (lData.isNotEmpty() && lData[0] == "SUCCESS") {
                    // Numeric fields that isNumeric rejects are not assigned, so they keep whatever
                    // this constructor call gave them.
                    val user = User(0, null, -1).apply {
                        nickname = lData[1]
                        if (CoroutineHelpers.isNumeric(lData[2])) {
                            sexCd = lData[2].toInt()
                        }
                        if (CoroutineHelpers.isNumeric(lData[3])) {
                            age = lData[3].toInt()
                        }
                        selfIntroduction = lData[4]
                        if (CoroutineHelpers.isNumeric(lData[5])) {
                            profileParam1 = lData[5].toInt()
                        }
                        if (CoroutineHelpers.isNumeric(lData[6])) {
                            profileParam2 = lData[6].toInt()
                        }
                        if (CoroutineHelpers.isNumeric(lData[7])) {
                            profileParam3 = lData[7].toInt()
                        }
                        imageUrl = lData[8]
                    }
                    viewModel.actionState.postValue(
                        UiState.Success(user)
                    )
                } else if (lData.isNotEmpty() && lData[0] == "FAILED") {
                    // As in the other fetchers, a FAILED reply with no second field yields an
                    // empty message.
                    val error = ErrorMessage(
                        lData.getOrElse(1) { "" },
                        false
                    )
                    viewModel.actionState.postValue(UiState.Error(error))
                } else {
                    // A reply whose first field is neither SUCCESS nor FAILED falls through to the
                    // common error, and so does an empty parse.
                    val error = ErrorMessage(
                        viewModel.myApplication.getString(R.string.error_common),
                        false
                    )
                    viewModel.actionState.postValue(UiState.Error(error))
                }
            }.onFailure {
                Logger.d("n1 getUserData", "onFailure: " + it.message)
                val error = ErrorMessage(
                    viewModel.myApplication.getString(R.string.error_network),
                    false
                )
                viewModel.actionState.postValue(UiState.Error(error))
            }
        }
    }
}
