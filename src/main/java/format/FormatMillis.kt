package format

import util.formatDuration

/** A position or length in milliseconds as minutes and seconds, e.g. 83000 -> "01:23". */
fun formatMillis(millis: Long): String = formatDuration(millis.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())
