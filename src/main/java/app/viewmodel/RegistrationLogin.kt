/*
 * Runs startup on the IO dispatcher: login is tried only if the status check passes, and Success
 * is posted only if both pass.
 */
package app.viewmodel

import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StartupViewModel.registrationLogin() {
    withContext(Dispatchers.IO) {
        val statusOk = fetchStatus()
        if (statusOk) {
            val loggedIn = login()
            if (loggedIn) {
                uiState.postValue(UiState.Success(startupState))
            }
        }
    }
}
