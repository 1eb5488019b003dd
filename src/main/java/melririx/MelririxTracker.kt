package melririx

import app.files.model.TrackingFileEntity
import app.tracker.Tracker
import kotlinx.coroutines.flow.Flow

internal class MelririxTracker(
    private val melririxRepository: MelririxRepository
) : Tracker<TrackingFileEntity>(10_000) {
    private val trackingFiles: Flow<List<TrackingFileEntity>> =
        melririxRepository.database.melririxDao.observeTrackingFiles()

    override fun observeItems(): Flow<List<TrackingFileEntity>> {
        return trackingFiles
    }

    override suspend fun track(file: TrackingFileEntity): Boolean {
        // Only success counts as tracked; any failure returns false.
        return melririxRepository.trackConversion(file.token).isRight
    }
}
