/*
 * A two-argument callback whose job depends on kind. Kind 0 handles a press on a message, and any
 * other kind draws DetailActions inside composition. The four constructor values are untyped and
 * are cast on every call, so they must match the kind. For kind 0 they must be a Density and three
 * MutableStates. For any other kind they must be a hide callback followed by three action objects.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.details.DetailActions
import app.home.ShareAndUpdateAction
import app.message.ChatMessageItem
import app.ui.actions.PermissionAndDownloadAction
import app.ui.download.SwitchingCallbackF

internal class ActionLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        // Kind 0 reads first as the pressed message and second as its IntOffset. An argument of
        // another type fails at its cast with a ClassCastException.
        if (kind == 0) {
            val message = first as ChatMessageItem
            val offset = second as IntOffset
            val density = primary as Density
            val positionState = secondary as MutableState<IntOffset>
            val messageState = tertiary as MutableState<ChatMessageItem>
            val menuVisibleState = quaternary as MutableState<Boolean>

            with(density) {
                // 24.dp is rounded to whole pixels at the given density. At density 2.0 the stored
                // y becomes offset.y + 48.
                val verticalOffset = 24.dp.roundToPx()
                positionState.value = offset.copy(y = offset.y + verticalOffset)
            }
            messageState.value = message
            // The flag is toggled rather than set to true, so a second press on any message closes
            // the menu again.
            menuVisibleState.value = !menuVisibleState.value
        } else {
            // Any other kind expects a Composer first and a Number second, which is passed on as
            // the Int argument of the composable body.
            val composer = first as Composer
            val detailActions: @Composable () -> Unit = {
                DetailActions(
                    onHide = primary as () -> Unit,
                    onOffer = secondary as SwitchingCallbackF,
                    onRemove = tertiary as ShareAndUpdateAction,
                    onShare = quaternary as PermissionAndDownloadAction,
                    null,
                )
            }
            // Runs the composable body with the composer this lambda was invoked with.
            @Suppress("UNCHECKED_CAST")
            (detailActions as (Composer, Int) -> Unit)(composer, (second as Number).toInt())
        }
    }
}
