/*
 * Composable content for an animated-visibility slot that opens a choice dialog through
 * showChoiceDialog. It passes a title from a string resource, the DetailState, the label action
 * and a balloon content lambda. Inside the balloon content an IconActionButton dispatches
 * onDismiss, and a keyed effect shows the balloon window when visible is true. The click handler
 * and the effect block are both cached in the composition and rebuilt only when their keys change.
 */
package app.palette.background

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.alignment.Alignments
import app.alignment.AxisAlignments
import app.balloon.BalloonWindow
import app.compose.TrackedLambda
import app.compose.trackedLambda
import app.gallery.DeferredActionLambda
import app.resources.StringResources
import app.state3.keyedEffect
import app.brush.ui.ActionSwitch
import app.ui.actions.ActionDispatch
import app.ui3.showChoiceDialog
import app.widgets.IconActionButton
import archive.detail.DetailState
import kotlinx.coroutines.CoroutineScope

class TitledContent(
    private val state: DetailState,
    private val label: DeferredActionLambda,
    private val onDismiss: ActionSwitch,
    private val visible: Boolean
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        p2.run {
            // The title is looked up on every call, so it follows the current resources.
            val title = StringResources.string(2131689983, this)

            val alignment: AxisAlignments.Line = Alignments.lineAlignment

            // The lambda checks whether its BalloonWindow scope changed and skips its body when
            // the scope is unchanged and the composer allows skipping.
            val balloonContent = trackedLambda(1955392635, { scope: BalloonWindow, owner: Composer, changed: Int ->
                val mask347 = ((changed and 14) == 0).let { if (it) changed or (if (owner.changed(scope)) 4 else 2) else changed }
                if ((mask347 and 91) == 18 && owner.skipping) {
                    owner.skipToGroupEnd()
                    return@trackedLambda
                }
                owner.startReplaceableGroup(1852861011)
                val x = owner.changed(onDismiss)
                val y = owner.rememberedValue()
                // The ActionDispatch is rebuilt only when onDismiss changes, so the button calls
                // the latest dismiss callback.
                val onClick = (if (x || y === Composer.Empty) { ActionDispatch(19, onDismiss).also { owner.updateRememberedValue(it) } } else { y }) as () -> Unit
                owner.endReplaceableGroup()
                val content: TrackedLambda = ComposableLambdas.labelLambda
                IconActionButton(
                    onClick,
                    null,
                    false,
                    null,
                    content,
                    owner,
                    24576,
                    14
                )

                val showBalloon = visible
                owner.startReplaceableGroup(1852861542)
                // The block is keyed on both the flag and the scope so it captures current values;
                // when showBalloon is false it does nothing.
                val x2 = owner.changed(showBalloon) or owner.changed(scope)
                val y2 = owner.rememberedValue()
                val key = (if (x2 || y2 === Composer.Empty) {
                    val effect: suspend CoroutineScope.() -> Unit = {
                        if (showBalloon) {
                            BalloonWindow.Defaults.show(scope, 0, 3)
                        }
                    }
                    effect.also { owner.updateRememberedValue(it) }
                }
                else {
                    y2
                }) as (suspend CoroutineScope.() -> Unit)
                owner.endReplaceableGroup()
                keyedEffect(showBalloon, key, owner)
            }, this)
            showChoiceDialog(
                title,
                state,
                label,
                16,
                0,
                alignment,
                null,
                null,
                0.0f,
                2131689982,
                balloonContent,
                this,
                199680,
                6,
                464
            )
        }
    }
}
