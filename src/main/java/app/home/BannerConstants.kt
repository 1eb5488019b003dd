/*
 * Holds the fixed three-second pause between banner download retries.
 */
package app.home

import kotlin.time.Duration.Companion.seconds

object BannerConstants {
    val retryDelayMillis = 3.seconds
}
