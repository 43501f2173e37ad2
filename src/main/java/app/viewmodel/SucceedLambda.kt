/*
 * Calls succeedUser on the IO dispatcher with the one-time key, photo id and image to remove, then
 * parses the response body with parseCsv and reports the outcome through albumState. A SUCCESS row
 * stores UID and USER_REGIST_CD and then posts success. A FAILED row posts the server's message.
 * Any other response posts a common error string, and a thrown exception posts a network error
 * string.
 */
package app.viewmodel

import android.util.Log
import app.model.ErrorMessage
import app.model.SucceedResult
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

suspend fun SucceedLambda(
    viewModel: MyUserViewModel,
    photoId: String,
    imageToRemove: String
) {
    withContext(Dispatchers.IO) {
        val appContext = viewModel.myApplication
        val result = runCatching {
            val onetimeKey = viewModel.preferences.get(appContext, "ONETIME_KEY")
            viewModel.repository.api.succeedUser(onetimeKey, photoId, imageToRemove)
        }
        result.onSuccess { response ->
            val parts = parseCsv(response.body())
            // At least four columns are required because parts[3] is read; e.g. SUCCESS,abc,x,1
            // stores UID abc and USER_REGIST_CD 2.
            if (parts.isNotEmpty() && parts[0] == "SUCCESS" && parts.size >= 4) {
                viewModel.preferences.putString(appContext, "UID", parts[1])
                // parts[3] == "1" means registration is complete
                if (parts[3] == "1") {
                    viewModel.preferences.putInt(appContext, "USER_REGIST_CD", 2)
                } else {
                    viewModel.preferences.putInt(appContext, "USER_REGIST_CD", 1)
                }
                viewModel.albumState.postValue(UiState.Success(SucceedResult()))
            } else if (parts.size >= 2 && parts[0] == "FAILED") {
                viewModel.albumState.postValue(UiState.Error(ErrorMessage(parts[1], false)))
            } else {
                viewModel.albumState.postValue(UiState.Error(ErrorMessage(appContext.getString(R.string.error_common), false)))
            }
        }
        // Exceptions from reading preferences or from the API call land here.
        result.onFailure {
            Log.e("${MyUserViewModel.logId} succeed", "onFailure ${it.message}")
            viewModel.albumState.postValue(UiState.Error(ErrorMessage(appContext.getString(R.string.error_network), false)))
        }

    }
}
