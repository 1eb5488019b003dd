/*
 * Defines how editor screens reach navigation and report their state, both handed down through
 * static composition locals that a host provides.
 */
package app.navigation

import android.net.Uri
import androidx.compose.runtime.staticCompositionLocalOf

/** Where a photo-editor screen goes on: given to it by the editor's host. */
interface ScreenNavigator {
    /** What the screen asks for ([intent], one of the screen's own intents). */
    fun navigate(intent: Any)
    fun navigateUp()
    fun popBackStack()
    /** Another photo to edit in place of [imagePath]. */
    fun navigateToEditor(imagePath: String?)
    /** The image at [uri] to share. */
    fun navigateToShare(uri: Uri?)
}

/** Holds the state the current editor screen reports of itself. */
fun interface ScreenStateHolder {
    fun setScreenState(state: Any?)
}

/**
 * Reading this with no provider throws IllegalStateException, so every editor screen needs a host.
 */
val LocalScreenNavigator = staticCompositionLocalOf<ScreenNavigator> { error("no screen navigator") }
/**
 * The default holder ignores the state, so a screen can report it even without a host.
 */
val LocalScreenState = staticCompositionLocalOf { ScreenStateHolder { } }
