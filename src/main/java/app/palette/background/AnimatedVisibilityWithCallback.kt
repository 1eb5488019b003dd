/*
 * Content for an animated-visibility slot that shows an IconActionButton with the shared tinted
 * icon lambda, whose click runs onClose through an ActionWrapperA. The click handler is cached in
 * the composition and rebuilt only when onClose changes.
 */
package app.palette.background

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.gallery.ActionWrapperA
import app.widgets.IconActionButton

class AnimatedVisibilityWithCallback(
    private val onClose: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        p2.run {
            startReplaceableGroup(-269881125)
            // Comparing onClose stops a cached wrapper from calling an old callback after the
            // parent passes a new one.
            val x = changed(onClose)
            val y = rememberedValue()
            val onClick = (if (x || y === Composer.Empty) { ActionWrapperA(14, onClose).also { updateRememberedValue(it) } } else { y }) as () -> Unit
            endReplaceableGroup()

            val content = ComposableLambdas.tintedIconLambda

            IconActionButton(
                onClick,
                null,
                false,
                null,
                content,
                p2,
                24576,
                14
            )
        }

    }
}
