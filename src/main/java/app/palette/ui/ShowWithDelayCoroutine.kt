/*
 * Sets visible to true after waiting showDelayMillis; if the coroutine is cancelled during the
 * wait, visible is left unchanged.
 */
package app.palette.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun ShowWithDelayCoroutine(
    showDelayMillis: Long,
    visible: MutableState<Boolean>,
) {
    delay(showDelayMillis)
    visible.value = true
}
