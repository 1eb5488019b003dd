/*
 * Sets flagState to false each time flag turns true. The effect restarts whenever flag's value
 * changes and does nothing on false.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/**
 * Resets [flagState] while [flag] is set.
 */
@Composable
private fun ResetFlagEffect(
    flag: MutableState<Boolean>,
    flagState: MutableState<Boolean>,
) {
    LaunchedEffect(flag.value) {
        if (flag.value) {
            flagState.value = false
        }
    }
}
