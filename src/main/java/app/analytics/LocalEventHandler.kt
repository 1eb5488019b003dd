/*
 * Lets composables read the event handler without passing it down.
 */
package app.analytics

import androidx.compose.runtime.staticCompositionLocalOf

/** The activity's [EventHandler], provided at the root of the screen tree. */
val LocalEventHandler = staticCompositionLocalOf<EventHandler> {
    // Reading the handler in a tree that has no provider throws at once.
    error("No EventHandler provided")
}
