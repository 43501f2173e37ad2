package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends first and rethrows this exception from a task dispatched on the default dispatcher.
suspend fun Exception.suspendAndThrow(): Nothing {
  suspendCoroutineUninterceptedOrReturn<Nothing> { ex ->
    Dispatchers.Default.dispatch(ex.context) {
      ex.intercepted().resumeWithException(this@suspendAndThrow)
    }
    // Returning this marker keeps the caller suspended, so the exception always surfaces on a
    // later resumption, never directly from this call.
    COROUTINE_SUSPENDED
  }
}
