/*
 * Holds a text field's value in Compose snapshot state, so composition that reads text or
 * fieldValue recomposes when onValueChange or moveCursor replaces it. Saver keeps only the text
 * and the selection start, so a restored state has a collapsed cursor.
 */
package app.designsystem.textfield

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldState(
    text: TextFieldValue
) {
    constructor(initialCursor: TextRange, initialText: String) : this(
        text = TextFieldValue(initialText, initialCursor)
    )

    private val state = mutableStateOf(text)

    val text: String
        get() = fieldValue.text

    val fieldValue: TextFieldValue
        get() = state.value

    /** Takes [newValue], the field's text and selection after an edit. */
    fun onValueChange(newValue: TextFieldValue) {
        state.value = newValue
    }

    fun moveCursor(index: Int) {
        val textFieldValue = fieldValue
        // Places the cursor just after index, capped at the text length; for the text "abc", index
        // 1 gives 2 and index 5 gives 3.
        state.value = textFieldValue.copy(
            selection = TextRange((index + 1).coerceAtMost(text.length))
        )
    }

    companion object {
        val Saver: Saver<TextFieldState, Any> = listSaver(
            save = {
                listOf(
                    it.text,
                    it.fieldValue.selection.start
                )
            },

            restore = {
                TextFieldState(
                    initialCursor = TextRange(it[1] as Int),
                    initialText = it[0] as String
                )
            }
        )
    }

}
