/*
 * Converts stored transcript entities into TrackingRecord values for display. Most fields are
 * copied directly, the status enum is mapped one-to-one, and durationMillis becomes text through
 * formatDuration.
 */
package app.actions

import app.state4.TranscriptItemEntity
import dateformat.DateFormatter
import time.Clock

object TrackingMapper {
    /**
     * Any exception thrown while building the Clock or formatting it is caught and yields an empty
     * string, so a bad duration never stops the mapping.
     */
    fun formatDuration(duration: Long): String =
        try {
            DateFormatter().formatPersianDate(Clock(duration))
        } catch (e: Exception) {
            ""
        }

    fun TranscriptItemEntity.toTrackingRecord(): TrackingRecord {
        return TrackingRecord(
            id = id,
            date = createdAt,
            path = filePath,
            title = title,
            error = error,
            isPaused = isPaused,
            note = note,
            status = when (status) {
                TranscriptItemEntity.SettingsStatus.NotFound ->
                    TrackingRecord.Status.NotFound
                TranscriptItemEntity.SettingsStatus.Finished ->
                    TrackingRecord.Status.Finished
                TranscriptItemEntity.SettingsStatus.Unknown ->
                    TrackingRecord.Status.Unknown
            },
            durationText = formatDuration(durationMillis),
            isRetryable = isRetryable,
        )
    }
}
