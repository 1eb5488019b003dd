/*
 * Returns baseElapsed plus extraMillis truncated to whole milliseconds, identical on every call.
 */
package app.ratelimit.ui

import kotlin.time.Duration

class ElapsedOffsetSupplier(
    private val baseElapsed: Long,
    private val extraMillis: Duration,
) : () -> Long {
    override fun invoke(): Long = baseElapsed + extraMillis.inWholeMilliseconds
}
