package app.requests.tracking

import kotlinx.coroutines.flow.Flow

/**
 * Tracks a request and reports failures through errors.
 */
interface RequestTracker<R> {
    val errors: Flow<RequestError>
    suspend fun startTrack()
    suspend fun startTrackLoop()

}
