/*
 * Moves InformationListFetchLambda onto Dispatchers.IO so the request and parsing run off the
 * caller's thread.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InformationListLambda(
    private val viewModel: MessageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, InformationListFetchLambda(viewModel))
    }
}
