/*
 * Holds a time split into hours, minutes, seconds and milliseconds.
 */
package app.ui3

data class DetailedTime(
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
    val milliseconds: Int
)
