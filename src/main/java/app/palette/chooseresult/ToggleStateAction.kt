package app.palette.chooseresult

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Toggles the expanded state, reports it with the selected index and updates the message
class ToggleStateAction (
    val onToggle: (Boolean, Int) -> Unit,
    val selectedIndex: State<Int>,
    val label: String,
    val expanded: MutableState<Boolean>,
    val message: MutableState<String>,
): ()->Unit {
    /**
     * The label is shown only while expanded and cleared to an empty string when collapsing.
     */
    override fun invoke() {
        expanded.value = !expanded.value
        // Reports the state after toggling, so the callback receives the new value together with
        // the current index.
        onToggle(expanded.value, selectedIndex.value)
        message.value = if (expanded.value) label else ""
    }
}
