package app.analytics

/**
 * Sends the app's analytics: named events with text parameters, and screen views.
 */
interface EventHandler {
    /** Logs the event [name] with its [params]. */
    fun logEvent(name: String, vararg params: Pair<String, String>)

    /** Logs that the screen [screenName], drawn by [screenClass], was shown. */
    fun logScreenView(screenName: String, screenClass: String)
}
