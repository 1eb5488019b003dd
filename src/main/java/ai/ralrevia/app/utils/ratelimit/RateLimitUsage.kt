/*
 * Pairs a usage amount with a window length. The length is wrapped in an inline value class so the
 * two Ints cannot be swapped by mistake.
 */
package ai.ralrevia.app.utils.ratelimit

/**
 * One use recorded against a [RateLimitWindowManager] window: how much it uses ([value]) and, for the
 * use that opens a window, that window's length in seconds ([windowTime]).
 */
data class RateLimitUsage(
    val value: Int,
    val windowTime: WindowTime,
) {
    @JvmInline
    value class WindowTime(val value: Int)
}
