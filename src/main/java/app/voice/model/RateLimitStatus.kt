/*
 * Either no rate limit, or one started at rateLimitOccurred lasting rateLimitDuration.
 */
package app.voice.model

import kotlin.time.Duration

sealed interface RateLimitStatus {
    data object None : RateLimitStatus
    data class RateLimit(val rateLimitOccurred: Long, val rateLimitDuration: Duration) :
        RateLimitStatus
}
