package numbers

/** A version number read from a message, or 0 when it is missing or not a number. */
fun Long?.versionOrZero(): Long = this ?: 0L
