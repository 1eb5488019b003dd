/*
 * Models a load as idle, in progress, success carrying data, or an error with a message and a
 * retry flag.
 */
package app.ticketing.webview

sealed interface LoadState<out T> {
    data object Idle : LoadState<Nothing>
    data object Loading : LoadState<Nothing>
    data class Success<T : Any?>(val data: T) : LoadState<T>
    data class Error(
        val message: String,
        val canRetry: Boolean
    ) : LoadState<Nothing>
}
