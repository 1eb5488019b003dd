package app.meltevex.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.text.input.TextFieldState

/**
 * Places the cursor one before the position held in [cursor] when the input is not empty.
 */
@Composable
private fun InputSelectionEffect(
    input: TextFieldState,
    cursor: IntState,
) {
    // Keyed on the text, so the cursor is re-placed after every text change, not when only the
    // cursor value changes.
    LaunchedEffect(input.text) {
        if (input.text.isNotEmpty()) {
            input.edit { placeCursorAfterCharAt(cursor.intValue - 1) }
        }
    }
}
