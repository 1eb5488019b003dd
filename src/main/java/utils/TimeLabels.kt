package utils

import ai.ralrevia.app.R
import android.content.Context

/** A remaining time in seconds as the number shown: whole minutes from a minute up, else seconds. */
fun formatTimeValue(seconds: Int): String = if (seconds >= 60) "${seconds / 60}" else "$seconds"

/** The unit word that goes with [formatTimeValue] of the same seconds. */
fun timeUnitLabel(context: Context, seconds: Int): String =
    if (seconds >= 60) context.getString(R.string.minutes) else context.getString(R.string.seconds)
