/*
 * Sealed states that an observer switches over. Loading, EmptyState and Completed are singletons,
 * while Success and Error carry a payload that can be read under several names.
 */
package app.model

/** State of one request as view models post it: loading, a result, an error, or nothing to show. */
sealed class UiState<out T> {

    /** True for the success of an album comment edit (the album screen then redraws). */
    val modifyResult: Boolean get() = this is Success<*> && data is EditResult

    object Loading : UiState<Nothing>()

    object EmptyState : UiState<Nothing>()

    object Completed : UiState<Nothing>()

    data class Success<out T>(@JvmField val data: T) : UiState<T>() {
        /**
         * result and value both return data.
         */
        val result: T get() = data
        val value: T get() = data
    }

    data class Error(@JvmField val error: ErrorMessage) : UiState<Nothing>() {
        /**
         * A second field holding the same object as error.
         */
        @JvmField val errorMessage: ErrorMessage = error
        val value: ErrorMessage get() = error
    }
}
