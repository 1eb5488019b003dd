package ai.ralrevia.app.utils.ratelimit

/**
 * A rate-limit window as [RateLimitWindowManager.currentInfo] reports it: its length in seconds
 * ([windowTime]), the usage recorded in it ([windowSize]) and the milliseconds until it resets; a
 * fresh state (no window open) has only [isStable] set.
 */
data class RateLimitWindowState(
    val isStable: Boolean,
    val windowTime: Int = 0,
    val windowSize: Int = 0,
    val resetAfterMilliseconds: Long = 0,
)
