/*
 * Reads System.currentTimeMillis afresh on every access of millis.
 */
package time

/** The wall clock: [millis] is the current time in milliseconds since the epoch. */
class Clock {
    val millis: Long get() = System.currentTimeMillis()
}
