/*
 * Keeps expanded or collapsed in Compose state, so a composable that reads isExpanded recomposes
 * when expand() flips the flag.
 */
package app.ui.kit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

/** Whether a list is shown whole (expanded); [transition] holds the value it has settled on. */
class ExpandableState(expanded: Boolean) {
    class Transition(initial: Boolean) {
        var currentValue by mutableStateOf(initial)
    }

    val transition = Transition(expanded)

    val isExpanded: Boolean get() = transition.currentValue

    fun expand() {
        transition.currentValue = true
    }

    companion object {
        /**
         * Saved as a plain Boolean, so the state can outlive recreation through rememberSaveable;
         * restore builds a new instance from that value.
         */
        val Saver: Saver<ExpandableState, Boolean> = Saver(save = { it.isExpanded }, restore = { ExpandableState(it) })
    }
}
