/*
 * Durations for the ten-second searching delay and the twelve-hour rate limit.
 */
package app.ratelimit.ui

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

object TimeConstants {
    val tenSeconds = 10.seconds
    val twelveHours = 12.hours
}
