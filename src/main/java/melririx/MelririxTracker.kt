/*
 * Reports each stored tracking row as tracked only when polling its token through trackConversion
 * succeeds, which also moves it to processed; the rows come straight from the tracking table's
 * Flow.
 */
package melririx

import app.files.model.TrackingFileEntity
import app.network.result.Result
import app.tracker.Tracker
import kotlinx.coroutines.flow.Flow

class MelririxTracker(
    private val melririxRepository: MelririxRepository
) : Tracker<TrackingFileEntity>(10_000L) {
    private val trackingFiles: Flow<List<TrackingFileEntity>> =
        melririxRepository.database.dao.observeTrackingFiles()

    override fun observeItems(): Flow<List<TrackingFileEntity>> {
        return trackingFiles
    }

    override suspend fun shouldTrack(file: TrackingFileEntity): Boolean {
        return melririxRepository.trackConversion(file.token) is Result.SuccessResult
    }
}
