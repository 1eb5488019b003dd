/*
 * Content for an animated-visibility slot that shows an IconActionButton with the spaced icon
 * lambda. Its click runs an AsyncActionRunner wrapping the PaletteRedoAction state, and visible is
 * forwarded as the button's third argument.
 */
package app.palette.background

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.ui.actions.AsyncActionRunner
import app.widgets.IconActionButton

class AnimatedVisibilityWithState(
    private val state: PaletteRedoAction,
    private val visible: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        p2.run {
            startReplaceableGroup(-269882262)
            // The runner is keyed on state: a new PaletteRedoAction gets a fresh runner, while
            // recompositions with the same one reuse the cached runner.
            val x = changed(state)
            val y = rememberedValue()
            val onClick = (if (x || y === Composer.Empty) { AsyncActionRunner(20, state).also { updateRememberedValue(it) } } else { y }) as () -> Unit
            endReplaceableGroup()

            val content = ComposableLambdas.spacedIconLambda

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
