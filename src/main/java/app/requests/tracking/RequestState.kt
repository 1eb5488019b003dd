package app.requests.tracking

/**
 * ReadyWithoutResult is ready but carries no data, unlike Ready.
 */
sealed interface RequestState {
    data object NotReady : RequestState
    data class Ready<T>(val data: T) : RequestState
    data object ReadyWithoutResult : RequestState
}
