/*
 * Maps an Int direction to Compose's SlideDirection and forwards to the scope's slide builders, so
 * Java navigation code can build slide transitions with a plain int.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

/**
 * The slide transitions of the navigation graph for Java callers, which cannot call Compose's
 * slideIntoContainer/slideOutOfContainer (their direction is a value class). towards: 0 left, 1 right, 2 up, 3 down,
 * 4 start, 5 end.
 */
object NavTransitions {
    /**
     * JvmStatic makes this callable from Java as NavTransitions.slideIn, without the INSTANCE
     * field.
     */
    @JvmStatic
    fun slideIn(
        scope: AnimatedContentTransitionScope<*>,
        towards: Int,
        animationSpec: FiniteAnimationSpec<IntOffset>,
    ): EnterTransition = scope.slideIntoContainer(direction(towards), animationSpec)

    @JvmStatic
    fun slideOut(
        scope: AnimatedContentTransitionScope<*>,
        towards: Int,
        animationSpec: FiniteAnimationSpec<IntOffset>,
    ): ExitTransition = scope.slideOutOfContainer(direction(towards), animationSpec)

    /**
     * Any value outside 0 to 4, such as 5, 9 or -1, slides towards End.
     */
    private fun direction(towards: Int): AnimatedContentTransitionScope.SlideDirection = when (towards) {
        0 -> AnimatedContentTransitionScope.SlideDirection.Left
        1 -> AnimatedContentTransitionScope.SlideDirection.Right
        2 -> AnimatedContentTransitionScope.SlideDirection.Up
        3 -> AnimatedContentTransitionScope.SlideDirection.Down
        // Start and End follow the layout direction, so 4 slides left in left-to-right layouts and
        // right in right-to-left ones.
        4 -> AnimatedContentTransitionScope.SlideDirection.Start
        else -> AnimatedContentTransitionScope.SlideDirection.End
    }
}
