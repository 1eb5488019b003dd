/*
 * Gives the app's bundle cache a second name, read again on each access.
 */
package state

import app.ui3.bundleCache

/** Results screens hand back to the screen they return to, by key (the app's bundle cache). */
object ScreenResults {
    val results get() = bundleCache
}
