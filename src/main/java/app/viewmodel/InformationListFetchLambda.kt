/*
 * Fetches the message list from the server and publishes it through MessageViewModel's LiveData.
 * The request runs inside runCatching with the one-time key from session preferences. On success,
 * each non-blank line of the text body is parsed into a row of tokens. A FAILED first row is
 * posted to threadsState as an Error; otherwise matching rows become MessageThread objects.
 * postValue is used throughout, so this can run off the main thread.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.Logger
import tokyo.grownup.connect.R
import app.model.ErrorMessage
import app.model.MessageThread
import app.model.UiState
import kotlinx.coroutines.CoroutineScope

/**
 * InformationListLambda runs this on Dispatchers.IO; the scope argument is not used.
 */
class InformationListFetchLambda(private val viewModel: MessageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val apiClient = viewModel.apiService
            val msgApiClient = apiClient.api
            
            val prefs = viewModel.sessionPrefs
            val app = viewModel.myApplication
            val oneTimeKey = prefs.getValue(app, "ONETIME_KEY")
            
            // The Response returned here is what onSuccess receives; an exception thrown while
            // reading preferences or sending the request goes to onFailure instead.
            msgApiClient.getAllMessages(oneTimeKey, 0)
        }.onSuccess { msgResponse ->
            // Success processing
            val responseBody = msgResponse.body()
            
            val responseList = ArrayList<List<String>>()
            
            // A null or empty body leaves responseList empty, which reaches the else branch and
            // publishes an empty list.
            if (!TextUtils.isEmpty(responseBody)) {
                if (responseBody != null) {
                    // For example, the body "a\n\nb" gives three tokens; the blank middle one is
                    // skipped, so only two rows are parsed.
                    val tokens = responseBody.split("\n")
                    for (token in tokens) {
                        if (token.isBlank()) continue
                        responseList.add(parseLine(token))
                    }
                }
            }
            
            // Server reported an error
            if (responseList.isNotEmpty() && responseList[0][0] == "FAILED") {
                // The first row's second column becomes the error text, or an empty string when
                // that row has only one column.
                viewModel.threadsState.postValue(
                    UiState.Error(ErrorMessage(responseList[0].getOrElse(1) { "" }, false))
                )
            } else {
                val threadList = ArrayList<MessageThread>()
                for (lineTokens in responseList) {
                    // Keep only rows whose type column is 3
                    if (lineTokens[1].isNumeric() && lineTokens[1].toInt() == 3) {
                        val thread = MessageThread().apply {
                            if (lineTokens[0].isNumeric()) {
                                // A non-numeric id leaves messageId at whatever MessageThread
                                // starts with.
                                messageId = lineTokens[0].toLong()
                            }
                            messageType = 3
                            messageDateTime = lineTokens[6]
                            message = lineTokens[7]
                            // Only the exact value "0" in column 10 marks the thread unread.
                            isUnread = (lineTokens[10] == "0")
                        }
                        threadList.add(thread)
                    }
                }
                
                viewModel.messages.postValue(threadList)
                // EmptyState is posted after every non-FAILED response, even when threadList holds
                // items.
                viewModel.threadsState.postValue(UiState.EmptyState)
            }
        }.onFailure { error ->
            // Request failed
            val tag = MessageViewModel.LOG_TAG
            val logTag = "$tag getInformationList"
            Logger.d(logTag, "onFailure $error")
            
            viewModel.threadsState.postValue(
                UiState.Error(
                    ErrorMessage(
                        viewModel.myApplication.getString(R.string.error_network), 
                        false
                    )
                )
            )
        }
    }
}
