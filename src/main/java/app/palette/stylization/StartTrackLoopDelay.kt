package app.palette.stylization

import kotlin.time.Duration

// Re-enters the tracking loop with the same interval.
internal suspend fun PaletteStylizationRequestManager.TrackHelper.startTrackLoopDelay(interval: Duration) {
	// Kept separate so callers can schedule a restart without changing the interval.
	startTrackLoop(interval)
}
