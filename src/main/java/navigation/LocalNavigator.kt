/*
 * Defines the hooks a screen uses to navigate and to toggle the surrounding bars. Both are passed
 * down through static composition locals, so providing a new value recomposes everything under the
 * provider.
 */
package navigation

import androidx.compose.runtime.staticCompositionLocalOf

/** Moves between the screens of a nested host: back, or to a screen named by its route. */
interface Navigator {
    fun popBackStack()
    fun navigate(route: String)
}

/** Shows or hides the app's bars around a screen (hidden while the screen is full screen). */
fun interface BarsController {
    fun setBarsVisible(visible: Boolean)
}

/** The navigator of the host the screen is drawn in; the host provides it. */
val LocalNavigator = staticCompositionLocalOf<Navigator> { error("No navigator provided") }

/** The bars of the screen's host; without one, nothing is hidden. */
val LocalBarsController = staticCompositionLocalOf { BarsController { } }
