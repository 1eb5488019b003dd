/*
 * Stateless formatting helpers; formatRemainingTime and remainingTimeUnit must get the same
 * seconds so number and unit agree, and minutes round up, so 61 seconds reads as (61 + 59) / 60 =
 * 2 minutes.
 */
package app.ui3

import ai.ralrevia.app.R
import android.content.Context

/** The archive rows' time texts. */
object HelperFunction {
    /** A length in milliseconds as minutes and seconds, "1:05". */
    fun humanReadableTimestamp(millis: Long): String {
        // Whole seconds, with negatives clamped to 0; e.g. 125 400 ms is 125 s, printed as 2:05,
        // and minutes are not capped, so an hour prints as 60:00.
        val seconds = (millis / 1000).coerceAtLeast(0)
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    /** The number of a remaining time in [seconds]: whole minutes from a minute on, else seconds. */
    fun formatRemainingTime(seconds: Int): String = (if (seconds >= 60) (seconds + 59) / 60 else seconds).toString()

    /** The unit that goes with [formatRemainingTime]. */
    fun remainingTimeUnit(context: Context, seconds: Int): String =
        context.getString(if (seconds >= 60) R.string.minutes else R.string.seconds)
}
