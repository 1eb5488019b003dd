package initializers

import app.BaseApplication

class ContextHolder(
    val context: BaseApplication,
) {
    /**
     * Starts false; nothing in this class sets it, so writers elsewhere must flip it.
     */
    var ready = false
}
