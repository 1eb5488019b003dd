/*
 * Provides the content transforms for the navigation host. Entering and exiting the host happen
 * with no animation, while moving between two destinations slides both screens horizontally. Only
 * the NavAction picks the direction: a Pop slides towards the end edge, and every other action
 * slides towards the start edge.
 */
package app.navigation2

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import dev.olshevski.navigation.reimagined.NavAction
import dev.olshevski.navigation.reimagined.NavTransitionScope

object SlideTransitions: DestinationTransitions {
    override fun enter(
        scope: NavTransitionScope,
        action: NavAction
    ): ContentTransform {
        // None paired with None shows the destination at once, with no fade or slide.
        return EnterTransition.None togetherWith ExitTransition.None
    }

    override fun change(
        scope: NavTransitionScope,
        action: NavAction,
        from: Destination,
        to: Destination
    ): ContentTransform {
        // Going back slides towards the end, anything else towards the start
        val anim = AnimatedContentTransitionScope.SlideDirection.run {
            if (action == NavAction.Pop) End else Start
        }
        // Both sides share one direction, so the screens move together. In a left-to-right layout,
        // a Pop uses End, so the revealed screen comes in from the left while the old one leaves
        // to the right.
        return scope.slideIntoContainer(anim) togetherWith scope.slideOutOfContainer(anim)
    }

    override fun exit(
        scope: NavTransitionScope,
        action: NavAction
    ): ContentTransform {
        return EnterTransition.None togetherWith ExitTransition.None
    }
}
