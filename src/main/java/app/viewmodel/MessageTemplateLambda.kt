/*
 * Fetches the message template from the API on the IO dispatcher using the stored one-time key,
 * splits the response body into lines and parses each with parseCsv. When there are exactly three
 * rows and the first row's DEFAULT_INDEX column is not "FAILED", that column from each row is
 * posted to messageTemplate. A thrown exception is only logged.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MessageTemplateLambda(viewModel: LoginViewModel) {
    withContext(Dispatchers.IO) {
        val result = runCatching {
            val onetimeKey = viewModel.preferences.get(viewModel.myApplication, "ONETIME_KEY")
            viewModel.repository.api.getMessageTemplate(onetimeKey)
        }
        result.onSuccess { response ->
            val body = response.body()
            val matrix: MutableList<List<String>> = ArrayList()
            if (!TextUtils.isEmpty(body) && body != null) {
                for (s in body.split("\n")) {
                    val cols = parseCsv(s)
                    matrix.add(cols)
                }
            }
            // Any other row count posts nothing, so observers keep their previous value.
            if (matrix.isNotEmpty() && matrix[0][LoginViewModel.DEFAULT_INDEX] != "FAILED" && matrix.size == 3) {
                val vertical: MutableList<String> = ArrayList()
                for (column in matrix) {
                    vertical.add(column[LoginViewModel.DEFAULT_INDEX])
                }
                viewModel.messageTemplate.postValue(vertical)
            }
        }
        result.onFailure { error ->
            Log.e("${LoginViewModel.logId} setMessageTemplate", "onFailure ${error.message}")
        }
    }
}
