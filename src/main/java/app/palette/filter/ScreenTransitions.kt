/*
 * Supplies composition locals for enter and exit transitions; with neverEqualPolicy, each newly
 * provided value recomposes readers even if it equals the last.
 */
package app.palette.filter

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.neverEqualPolicy
import app.melririx.newaudio.FallbackProvider
import app.transitions.TransitionProvider

object ScreenTransitions {
    val enterTransition = compositionLocalOf(neverEqualPolicy(), FallbackProvider(4))

    val exitTransition = compositionLocalOf(neverEqualPolicy(), TransitionProvider(1))
}
