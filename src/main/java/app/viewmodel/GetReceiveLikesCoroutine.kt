/*
 * Fetches the users who sent likes, using the one-time key from userStore, and turns the
 * plain-text reply into User objects on the IO dispatcher. The body is split into lines and each
 * line into columns. The first row decides between a server error and a user list. Results reach
 * the UI only through the state and pendingUsers LiveData, posted with postValue because this runs
 * off the main thread. A thrown call is logged and reported as a network error.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.Logger
import app.util.CoroutineHelpers
import tokyo.grownup.connect.R
import app.model.ErrorMessage
import app.model.UiState
import app.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LikeViewModel.getReceiveLikesCoroutine() {
    withContext(Dispatchers.IO) {
        runCatching {
            repository.api.getReceiveApproachList(
                userStore.getString(
                    myApplication, "ONETIME_KEY"
                )
            )
        }.onSuccess {
            val body = it.body()
            // One user record per line, each split into its columns
            val resultArray = arrayListOf<List<String>>()
            // A null or empty body leaves resultArray empty, which falls through to the else
            // branch and posts an empty list with EmptyState.
            if (!TextUtils.isEmpty(body) && body != null) {
                for (token in body.split("\n")) {
                    // Blank lines, such as the one after a trailing newline, are skipped so they
                    // do not become rows.
                    if (token.isEmpty()) continue
                    resultArray.add(CoroutineHelpers.parse(token))
                }
            }
            // Only the first row is checked for failure. A first row ["FAILED", "Session expired"]
            // gives the message "Session expired", and a bare ["FAILED"] gives an empty one.
            if (resultArray.isNotEmpty() && resultArray[0][0] == "FAILED") {
                state.postValue(
                    UiState.Error(
                        ErrorMessage(
                            resultArray[0].getOrElse(1) { "" }, false
                        )
                    )
                )
            } else {
                val pendingUserList = ArrayList<User>()
                for (value in resultArray) {
                    // Columns 0 to 8 are read by fixed position in every row.
                    val tmp = User(-1)
                    // Numeric columns are parsed only when isNumeric accepts them. Otherwise the field
                    // keeps its default, and userId stays -1.
                    if (CoroutineHelpers.isNumeric(value[0])) tmp.userId = (
                            value[0].toInt()
                            )
                    if (CoroutineHelpers.isNumeric(value[1])) tmp.sexCd = (
                            value[1].toInt()
                            )
                    tmp.setColumn2(value[2])
                    if (CoroutineHelpers.isNumeric(value[3])) tmp.age = (
                            value[3].toInt()
                            )
                    tmp.setColumn4(value[4])
                    tmp.setColumn5(value[5])
                    tmp.thumbnailUrl = value[6]
                    tmp.setColumn7(value[7])
                    if (CoroutineHelpers.isNumeric(value[8])) tmp.likeCount = (
                            value[8].toInt()
                            )
                    // Columns 9 to 16 are optional, so a 12-column row sets only columns 9, 10 and
                    // 11.
                    if (value.size > 9) tmp.setColumn9(value[9])
                    if (value.size > 10) tmp.setColumn10(value[10])
                    if (value.size > 11) tmp.setColumn11(value[11])
                    if (value.size > 12) tmp.setColumn12(value[12])
                    if (value.size > 13) tmp.setColumn13(value[13])
                    if (value.size > 14) tmp.setColumn14(value[14])
                    if (value.size > 15) tmp.setColumn15(value[15])
                    if (value.size > 16) tmp.setColumn16(value[16])
                    pendingUserList.add(tmp)
                }
                // The list is posted before the state change that follows it.
                pendingUsers.postValue(pendingUserList)
                state.postValue(UiState.EmptyState)
            }
        }.onFailure { e ->
            Logger.d(
                "k getReceiveLikes", "onFailure: " + e.message
            )
            // runCatching wraps only the API call, so this branch handles failures of the request
            // itself.
            state.postValue(
                UiState.Error(
                    ErrorMessage(
                        myApplication.getString(R.string.error_network),
                        false
                    )
                )
            )
        }
    }
}
