/*
 * Content for an animated-visibility slot that shows an IconActionButton with the shared icon
 * lambda. Its click runs a SwitchingAction built around the Router, and the visible flag is passed
 * as its third argument. p3 is never read, so the body runs on every call.
 */
package app.palette.background

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.routing.Router
import app.widgets.IconActionButton
import onboarding.SwitchingAction

class AnimatedVisibilityWithNav(
    private val onBack: Router,
    private val visible: Boolean
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        p2.run {
            startReplaceableGroup(-269881687)
            // The SwitchingAction is remembered and replaced only when a different Router instance
            // arrives.
            val x = changed(onBack)
            val y = rememberedValue()
            val onClick = (if (x || y === Composer.Empty) { SwitchingAction(14, onBack).also { updateRememberedValue(it) } } else { y }) as () -> Unit
            endReplaceableGroup()

            val content = ComposableLambdas.iconLambda

            IconActionButton(
                onClick,
                null,
                visible,
                null,
                content,
                p2,
                24576,
                10
            )
        }
    }
}
