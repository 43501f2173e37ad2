/*
 * Fetches a list of other applications to introduce on the IO dispatcher and posts it to the view
 * model's state. The multi-line response body is split into lines, each line is turned into a
 * field list by result(), and every row becomes an IntroduceApplication unless the first row
 * begins with "FAILED". A completed request posts Success even when no items were built. Only a
 * thrown exception produces the network error.
 */
package app.viewmodel

import android.text.TextUtils
import app.model.ErrorMessage
import app.model.IntroduceApplication
import app.model.IntroduceApplications
import app.model.UiState
import app.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class OtherPackageDestinationLoader(
    private val viewModel: RegistrationDeniedViewModel,
) {
    private val TAG = RegistrationDeniedViewModel::class.java.simpleName

    suspend fun load() =
        withContext(Dispatchers.IO) {
            runCatching {
                viewModel.repository.api.inspectOtherTransition(1)
            }.fold(
                onSuccess = {
                    val body = it.body()
                    // Each line of the response body describes one application
                    val result = mutableListOf<List<String>>()
                    if (!TextUtils.isEmpty(body) && body != null) {
                        // Blank lines are skipped, so a body of "a\n\nb\n" yields two rows.
                        for (line in body.split("\n")) {
                            if (line.isEmpty()) continue
                            result.add(line.result())
                        }
                    }

                    val items = mutableListOf<IntroduceApplication>()
                    if (result.isNotEmpty() && result[0][0] != "FAILED") {
                        // Only the first row is checked for "FAILED", and once it passes, every
                        // row is mapped.
                        result.forEach {
                            // Field 1 becomes the first constructor argument and field 0 the
                            // second. A third field is optional and defaults to an empty string.
                            items.add(
                                IntroduceApplication(
                                    it[1].trim(),
                                    it[0].trim(),
                                    if (it.size > 2) {
                                        it[2].trim()
                                    } else ""
                                )
                            )
                        }
                    }

                    val otherDestination = IntroduceApplications(ArrayList(items))

                    viewModel.state.postValue(UiState.Success(otherDestination))
                },
                onFailure = {
                    Logger.log("$TAG getOtherPackageDestination", "onFailure ${it.message}")
                    viewModel.state.postValue(
                        UiState.Error(
                            ErrorMessage(viewModel.myApplication.getString(R.string.error_network), false)
                        )
                    )
                }
            )
        }
}
