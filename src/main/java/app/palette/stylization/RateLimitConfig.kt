package app.palette.stylization

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Global rate limit configuration constants.
 */
object RateLimitConfig {
    /**
     * Single window duration (12 hours).
     */
    val windowDuration: Duration = 12.hours
}
