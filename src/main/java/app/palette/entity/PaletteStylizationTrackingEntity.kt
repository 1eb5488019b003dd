package app.palette.entity

import app.utils.data.SystemAndBootTime
import app.tracker.TrackedItem

/**
 * Entity that stores info about the file to be processed
 *
 * @param id unique id
 * @param trackId unique id to track this file
 * @param filePath full path to the file
 * @param style style to use while processing file
 * @param processEstimation estimated time to process the file
 * @param insertAt the system & boot time when entity was stored
 * @param lastFailure the system & boot time of the last attempt which has failed.
 * @see [TrackedItem]
 */
data class PaletteStylizationTrackingEntity(
    val id: String,
    val trackId: String,
    val filePath: String,
    val style: String,
    val processEstimation: Int?,
    val insertAt: SystemAndBootTime,
    val lastFailure: SystemAndBootTime?,
) : TrackedItem {
    /**
     * The process estimation doubles as the tracking threshold, so a null estimation becomes a
     * null threshold.
     */
    override val thresholdSeconds: Int? get() = processEstimation
    /**
     * Last seen reports the last failure, so an entity that never failed reports null.
     */
    override val lastSeen: SystemAndBootTime? get() = lastFailure
    /**
     * Tracking is keyed by trackId, not by id.
     */
    override val key: String get() = trackId
    /**
     * Last tracked always reports the insert time.
     */
    override val lastTracked: SystemAndBootTime get() = insertAt
}
