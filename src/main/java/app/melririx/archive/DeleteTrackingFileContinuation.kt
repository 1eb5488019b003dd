/*
 * Deletes a tracked file through the repository by its tracking id and key.
 */
package app.melririx.archive

internal suspend fun MelririxArchiveListViewModel.deleteTrackingFile(trackingId: String, trackingKey: String) {
    repository.deleteTrackedFile(trackingId, trackingKey)
}
