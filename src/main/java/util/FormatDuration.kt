/*
 * Truncates to whole seconds, so 83999 also gives 01:23; negative input shows 00:00.
 */
package util

import java.util.Locale

/** A position or length in milliseconds as minutes and seconds, e.g. 83000 -> "01:23". */
fun formatDuration(millis: Int): String {
    val totalSeconds = millis.coerceAtLeast(0) / 1000
    // Minutes are not capped at 59: 6000000 ms gives 100:00.
    return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}
