/*
 * Runs SelfPackageDestinationFetchLambda on Dispatchers.IO so the network request and parsing stay
 * off the calling thread.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelfPackageDestinationLambda(
    private val viewModel: RegistrationDeniedViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, SelfPackageDestinationFetchLambda(viewModel))
    }
}
