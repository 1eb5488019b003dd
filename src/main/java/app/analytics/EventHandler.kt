package app.analytics

import analytics.AnalyticsEvent
import events.ScreenViewEvent

/**
 * Sends the app's analytics: named events with text parameters, and screen views.
 */
interface EventHandler {
    /** Logs the event [name] with its [params]. */
    fun logEvent(name: String, vararg params: Pair<String, String>)

    /** Logs that the screen [screenName], drawn by [screenClass], was shown. */
    fun logScreenView(screenName: String, screenClass: String)

    /** Logs [event] under its name with its parameters. */
    fun logEvent(event: AnalyticsEvent) = logEvent(event.name, *event.params)

    /** Logs that [screenName] was shown with the [params] of what it shows; the plain screen view by default. */
    fun logScreenView(screenName: String, screenClass: String, vararg params: Pair<String, String>) =
        logScreenView(screenName, screenClass)

    /** Logs the screen view [event] with its parameters. */
    fun logScreenView(event: ScreenViewEvent) =
        logScreenView(event.screenName, event.screenClass, *event.params.toTypedArray())

    /** Logs the screen view [event]; the name the home and detail screens call. */
    fun screenViewEvent(event: ScreenViewEvent) = logScreenView(event)

    /** Logs [event]; the name the home screen's feature tiles call. */
    fun specialEvent(event: AnalyticsEvent) = logEvent(event)
}
