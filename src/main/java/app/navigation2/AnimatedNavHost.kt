/*
 * Wraps the reimagined library's AnimatedNavHost so the photo editor's host supplies its
 * animations through DestinationTransitions instead of implementing the library's
 * NavTransitionSpec.
 */
package app.navigation2

import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.olshevski.navigation.reimagined.NavAction
import app.ui.compose.NavHandle
import dev.olshevski.navigation.reimagined.NavTransitionScope
import dev.olshevski.navigation.reimagined.NavTransitionSpec

/** How the photo editor's host animates: the first entry, a move between two screens, the last exit. */
interface DestinationTransitions {
    fun enter(scope: NavTransitionScope, action: NavAction): ContentTransform
    fun change(scope: NavTransitionScope, action: NavAction, from: Destination, to: Destination): ContentTransform
    fun exit(scope: NavTransitionScope, action: NavAction): ContentTransform
}

/** Shows the top of [backStack] with its [content], animating each change with [transitions]. */
@Composable
fun AnimatedNavHost(
    backStack: NavHandle<Destination>,
    modifier: Modifier?,
    transitions: DestinationTransitions,
    content: @Composable (Destination) -> Unit,
) {
    // Routes each library callback to one DestinationTransitions method: fromEmptyBackstack to
    // enter, getContentTransform to change and toEmptyBackstack to exit.
    val spec = object : NavTransitionSpec<Destination> {
        override fun NavTransitionScope.getContentTransform(action: NavAction, from: Destination, to: Destination) =
            transitions.change(this, action, from, to)
        override fun NavTransitionScope.fromEmptyBackstack(action: NavAction, to: Destination) = transitions.enter(this, action)
        // enter and exit receive no Destination, so they cannot vary by which screen appears or
        // leaves.
        override fun NavTransitionScope.toEmptyBackstack(action: NavAction, from: Destination) = transitions.exit(this, action)
    }
    // A null modifier becomes the empty Modifier, and the library host runs on backStack's
    // controller.
    dev.olshevski.navigation.reimagined.AnimatedNavHost(backStack.controller, modifier ?: Modifier, spec) { content(it) }
}
