/*
 * Request result states: not ready, ready with data, or ready without a result.
 */
package app.requests.tracking

sealed interface RequestState<out T> {
    data object NotReady : RequestState<Nothing>
    data class Ready<T>(val data: T) : RequestState<T>
    data object ReadyWithoutResult : RequestState<Nothing>
}
