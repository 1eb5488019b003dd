/*
 * Wraps a reimagined NavController so the editor's screens push, replace and pop destinations of
 * type T through a single handle passed down to them; every method acts on the controller's back
 * stack at once.
 */
package app.ui.compose

import android.os.Bundle
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast

/** A nested back stack of [T] screens (the photo editor's), on a reimagined NavController. */
class NavHandle<T>(val controller: NavController<T>) {
    /** Opens [destination] on top. */
    fun push(destination: T) = controller.navigate(destination)

    /** Puts [destination] in place of the top screen. */
    fun replace(destination: T) = controller.replaceLast(destination)

    /** Closes the top screen; false when it was the last one. */
    fun pop(): Boolean = controller.pop()

    /**
     * Same as pop but drops the Boolean, for callers that only need to go up.
     */
    fun navigateUp() {
        controller.pop()
    }

    /**
     * Closes the top screen, handing [path] to the screen below in [bundle] (the result store it
     * reads under "paletteCropResultStore"); a null path hands back nothing.
     */
    fun back(bundle: Bundle, path: String?) {
        // The path is written into the caller's bundle before the pop, so it is already there when
        // the screen below takes over.
        if (path != null) bundle.putString("paletteCropResultStore", path)
        controller.pop()
    }
}
