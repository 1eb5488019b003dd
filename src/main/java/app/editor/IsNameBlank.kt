package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Yields true when the entered name is not blank.
class IsNameBlank(
    private val stateHolder: MutableState<TextFieldValue>
) : Function0<Boolean> {
    /**
     * Returns true only when the text has a non-whitespace character, so an empty or all-space
     * name gives false despite the class name.
     */
    override fun invoke(): Boolean = !stateHolder.value.text.isBlank()
}
