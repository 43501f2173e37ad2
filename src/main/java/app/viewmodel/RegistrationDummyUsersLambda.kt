/*
 * Fetches the inspection image list on the IO dispatcher and publishes it on the view model's
 * users LiveData as Users that carry only a thumbnail. Each non-empty line of the reply becomes
 * one row of parsed fields.
 */
package app.viewmodel

import app.model.User
import app.util.Logger
import app.util.CoroutineHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class RegistrationDummyUsersLambda(private val viewModel: RegistrationDeniedViewModel) {
    suspend fun invoke() = withContext(Dispatchers.IO) {
        DummyUsersLoader(viewModel).invoke()
    }

    class DummyUsersLoader(private val viewModel: RegistrationDeniedViewModel) {
        suspend fun invoke() {
            val response: Response<String>

            try {
                response = viewModel.repository.api.getInspectImageList()
            } catch (e: Throwable) {
                Logger.d("z0" + " getDummyUsers", "onFailure " + e.message)
                // A failed request posts nothing, so users keeps whatever value it had before.
                return
            }

            val dummyUserStrings = response.body()

            val dummyUserFields: MutableList<List<String>> = ArrayList()
            if (!dummyUserStrings.isNullOrEmpty()) {
                for (dummyUser in dummyUserStrings.split("\n")) {
                    // Blank lines, such as one left by a trailing newline, are dropped before
                    // parsing.
                    if (dummyUser.isEmpty()) continue
                    dummyUserFields.add(CoroutineHelpers.parse(dummyUser))
                }
            }

            // A first row starting with FAILED means no users are shown.
            val dummyUsers: MutableList<User> = ArrayList()
            if (dummyUserFields.isNotEmpty() && dummyUserFields[0][0] != "FAILED") {
                for (dummyUser in dummyUserFields) {
                    // Only the first column is read, trimmed, as the thumbnail URL.
                    val user = User().apply { thumbnailUrl = dummyUser[0].trim() }
                    dummyUsers.add(user)
                }
            }

            // Posted for every completed response, as an empty list when the body was empty or
            // began with FAILED.
            viewModel.users.postValue(dummyUsers)
        }
    }
}
