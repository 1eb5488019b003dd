/*
 * Creates the nested navigation controller and wraps it in a NavHandle.
 */
package app.lazy.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation2.Destination
import app.ui.compose.NavHandle
import dev.olshevski.navigation.reimagined.rememberNavController

/**
 * The photo editor's nested back stack, starting at [initial]; it is saved with the screen state
 * (every Destination is Parcelable).
 */
@Composable
fun rememberBackStack(initial: Destination): NavHandle<Destination> {
    // rememberNavController keeps the controller across recompositions.
    val controller = rememberNavController(initial)
    // Keyed on the controller, so the handle is rebuilt only when the controller changes.
    return remember(controller) { NavHandle(controller) }
}
