package app.palette.tracking

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Twelve hours means a rate-limited upload cannot be retried the same session.
 */
object RequestTimeouts {

    // Cooldown before retrying after the server rejects with 429
    val timeout: Duration = 12.hours
}
