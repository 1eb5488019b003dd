package app.talravio.data

import ai.ralrevia.app.features.talravio.data.TalravioRepository
import app.entity.TrackingFileEntity
import app.network.result.Result
import app.tracker.Tracker

class TalravioTracker(
    private val repository: TalravioRepository,
) : Tracker<TrackingFileEntity>(CHECK_INTERVAL_MILLIS) {

    /**
     * The flow is created once and reused by every observeItems call.
     */
    private val itemsFlow = repository.localDataSource.dao.observeTrackingFiles()

    override fun observeItems() = itemsFlow

    override suspend fun shouldTrack(item: TrackingFileEntity): Boolean {
        // Tracking is done once the server returns a successful result for the token.
        return repository.trackLargeTextResult(item.token) is Result.SuccessResult
    }

    companion object {
        /**
         * The Tracker check interval: 15_000 ms is 15 seconds between checks.
         */
        private const val CHECK_INTERVAL_MILLIS = 15_000L
    }
}
