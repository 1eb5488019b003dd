/*
 * Stacks a message and an action button in a column that is 90 percent of the available width and
 * aligned as the caller chooses.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DialogCard(
    align: Alignment.Horizontal,
    message: String,
    isEnabled: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    buttonText: Int
) {
    Column(
        modifier = Modifier.fillMaxWidth(0.9f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = align
    ) {
        // The message slot is passed first, then the button slot. The button clears isEnabled and
        // expanded.
        LocalizedContent(
            { BodyText(text = message) },
            { ActionButton(isEnabled, expanded, labelResId = buttonText) },
        )
    }
}
