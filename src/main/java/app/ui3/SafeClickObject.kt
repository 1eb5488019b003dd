/*
 * Lets Java call the guard as a static method through JvmStatic; it keeps no state of its own.
 */
package app.ui3

/**
 * The click guard as callers name it (`SafeClick.debounceClick(action)`): the same guard as the
 * top-level [debounceClick] in SafeClick.kt, so both share one last-click time and a click passed
 * through either is dropped when it comes within 300 ms of the last accepted one.
 */
object SafeClick {

    /** Runs [event] unless the last accepted click was less than 300 ms ago. */
    @JvmStatic
    fun debounceClick(event: () -> Unit) {
        // Fully qualified so it reaches the top-level function and not this method again.
        app.ui3.debounceClick(event)
    }
}
