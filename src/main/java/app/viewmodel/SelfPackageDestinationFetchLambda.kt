/*
 * Asks the server for the list of applications to introduce and posts the result to
 * RegistrationDeniedViewModel.state. The request sends the device's ANDROID_ID and this app's
 * package name. Each non-blank line of the body is parsed into tokens, and each row becomes an
 * IntroduceApplication of code, name and optional URL. Request failures post a network Error.
 */
package app.viewmodel

import android.content.Context
import app.util.Logger
import android.provider.Settings
import android.text.TextUtils
import tokyo.grownup.connect.R
import app.model.ErrorMessage
import app.model.IntroduceApplication
import app.model.IntroduceApplications
import app.model.UiState
import kotlinx.coroutines.CoroutineScope

class SelfPackageDestinationFetchLambda(private val viewModel: RegistrationDeniedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val apiClient = viewModel.repository
            val networkApi = apiClient.api
            
            val context: Context = viewModel.myApplication
            
            // A null ANDROID_ID is replaced with an empty string, so the request is still sent.
            val deviceId = Settings.Secure.getString(context.contentResolver, "android_id") ?: ""
            val packageName = viewModel.myApplication.packageName
            
            networkApi.inspectSelfTransition(1, deviceId, packageName)
        }.onSuccess { selfPackageResponse ->
            // Success processing
            val responseBody = selfPackageResponse.body()
            
            val responseList = ArrayList<List<String>>()
            
            if (!TextUtils.isEmpty(responseBody)) {
                if (responseBody != null) {
                    val tokens = responseBody.split("\n")
                    for (token in tokens) {
                        if (token.isBlank()) continue
                        responseList.add(parseLine(token))
                    }
                }
            }
            
            val packageList = ArrayList<IntroduceApplication>()
            
            // An empty body or a FAILED first row leaves packageList empty, and the empty list is
            // still posted as Success, not Error.
            if (responseList.isNotEmpty() && responseList[0][0] != "FAILED") {
                for (tokens in responseList) {
                    // Columns 0 and 1 must be present; for a two-column row the URL stays empty.
                    val code = tokens[0].trim()
                    val name = tokens[1].trim()
                    
                    var url = ""
                    if (tokens.size > 2) {
                        url = tokens[2].trim()
                    }
                    
                    packageList.add(IntroduceApplication(code, name, url))
                }
            }
            
            // Success is posted after every response that comes back.
            viewModel.state.postValue(UiState.Success(IntroduceApplications(packageList)))
        }.onFailure { error ->
            // If failed
            val tag = RegistrationDeniedViewModel.T_prefix
            val logTag = "$tag getSelfPackageDestination"
            Logger.d(logTag, "onFailure $error")
            
            viewModel.state.postValue(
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
