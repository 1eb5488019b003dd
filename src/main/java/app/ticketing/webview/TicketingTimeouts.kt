/*
 * Token validity window, and a refetch delay five minutes past it.
 */
package app.ticketing.webview

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object TicketingTimeouts {
    val tokenValidity = 1.toDuration(DurationUnit.HOURS)
    val reFetchDelay = tokenValidity + 5.toDuration(DurationUnit.MINUTES)
}
