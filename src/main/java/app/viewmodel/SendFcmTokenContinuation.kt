/*
 * Sends a push token to the server on the IO dispatcher, using MainViewModel's stored one-time
 * key. The token is cached locally only after a SUCCESS reply. Other replies and thrown exceptions
 * leave the preferences unchanged.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import app.util.CoroutineHelpers
import kotlinx.coroutines.withContext

/**
 * Sends the FCM device token to the server and stores it locally on success.
 */
internal suspend fun MainViewModel.sendFcmToken(token: String) {
    withContext(Dispatchers.IO) {
        runCatching {
            val key = preferences.get(application, "ONETIME_KEY")
            repository.api.registNotification(key, token)
        }.onSuccess { response ->
            val result = CoroutineHelpers.parse(response.body)
            if (result.isNotEmpty() && result[0] == "SUCCESS") {
                // Saving only on success means the cached token reflects what the server last
                // accepted.
                preferences.put(application, "FCM_TOKEN", token)
            }
        }.onFailure { throwable ->
            val tag = "o" + " sendFcmToken"
            val message = throwable.message
        }
    }
}
