/*
 * A single case, a rate limit hit recorded as start time and duration.
 */
package app.voice.model

import kotlin.time.Duration

sealed interface RateLimitHit {
    data class RateLimit(val occurredTime: Long, val duration: Duration) : RateLimitHit
}
