package app.meltevex.chat

import androidx.compose.runtime.MutableState

/**
 * Dismiss handler that collapses the expanded state before running the caller's callback.
 */
internal class DismissAction(
    private val onDismiss: () -> Unit,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Collapsing first means the callback already sees the menu closed.
        setFlag(expandedState, false)
        onDismiss()
    }
}
