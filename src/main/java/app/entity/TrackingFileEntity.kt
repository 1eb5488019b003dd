/*
 * Maps a pending text-to-speech request onto the TrackedItem contract so a generic tracker can
 * poll it; the overrides only rename stored fields.
 */
package app.entity

import app.tracker.TrackedItem
import app.utils.data.SystemAndBootTime

/**
 * A long text-to-speech request the server is still working on (table TalravioTrackingFileEntity),
 * keyed by its token; insertAt and lastFailure are stored as system/boot time column pairs.
 */
data class TrackingFileEntity(
    @JvmField val token: String,
    @JvmField val title: String,
    @JvmField val requestId: String,
    @JvmField val text: String,
    @JvmField val processEstimation: Int?,
    @JvmField val insertAt: SystemAndBootTime,
    @JvmField val lastFailure: SystemAndBootTime?,
) : TrackedItem {
    override val key: String get() = token
    /**
     * This returns insertAt, so it stays at the insert time.
     */
    override val lastTracked: SystemAndBootTime get() = insertAt
    override val lastSeen: SystemAndBootTime? get() = lastFailure
    /**
     * The processing estimate serves as the threshold in seconds, and is null when no estimate is
     * stored.
     */
    override val thresholdSeconds: Int? get() = processEstimation
}
