/*
 * Stands for one of three content lambdas, chosen by kind. With 0 it shows an IconButton whose
 * click runs the payload action through a NestedActionRunner. With 1 it calls the payload as
 * composable content, and with any other value it shows EmptyState for a ScreenState payload.
 */
package app.ui2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.conversation.ui.EmptyState
import app.gallery.NestedActionRunner
import app.screen.ScreenState

class SwitchingLambda(private val kind: Int, private val payload: Any) {
    // argument is the receiver or parameter of the content lambda this stands for; it is not read
    @Composable
    operator fun invoke(argument: Any) {
        // The payload must have the type its kind expects, or the cast throws during composition.
        when (kind) {
            0 -> {
                val action = payload as () -> Unit
                // remember keyed on the action keeps the same click handler until a different
                // action is passed.
                IconButton(
                    onClick = remember(action) { NestedActionRunner(7, action) },
                    content = StartScreenComposables.captionedIconContent,
                )
            }
            1 -> {
                val content = payload as @Composable () -> Unit
                content()
            }
            else -> {
                val state = payload as ScreenState
                EmptyState(state)
            }
        }
    }
}
