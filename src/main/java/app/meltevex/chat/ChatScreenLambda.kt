/*
 * Runs one of two composable bodies chosen by kind. Kind 0 shows the voice chat sheet for the
 * payload title, with a close callback that clears the target state. Any other kind passes the
 * target to the payload as a three-argument composable. Every argument is cast unchecked, so a
 * mismatched payload or target throws ClassCastException.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ChatScreenLambda(
    val payload: Any?,
    val kind: Int,
    val target: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Both branches emit nothing when the composer is skipping and the masked flags
                // equal 2. Otherwise they compose their content.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = target as MutableState<Any?>
                    composer.startReplaceableGroup(1532258750)
                    val changed = composer.changed(state)
                    var rememberedValue = composer.rememberedValue()
                    // The close callback is rebuilt only when the state object changes or nothing
                    // has been remembered yet. Recompositions with the same state reuse one lambda
                    // instance.
                    if (changed || rememberedValue == Composer.Empty) {
                        rememberedValue = {
                            // state reset
                            state.value = null
                        }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceableGroup()
                    MeltevexVoiceChatSheet(
                        payload as String,
                        rememberedValue as () -> Unit,
                        null,
                        composer,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (payload as Function3<Any?, Composer, Int, Unit>).invoke(target, composer, 0)
                }
                return Unit
            }
        }
    }
}
