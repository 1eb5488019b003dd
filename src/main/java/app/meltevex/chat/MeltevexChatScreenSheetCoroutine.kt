/*
 * Keeps the visibility flag true while the action runs; if the action throws, the flag stays true.
 */
package app.meltevex.chat

import androidx.compose.runtime.MutableState
import app.action.ActionResult

private suspend fun meltevexChatScreenSheetCoroutine(
    block: suspend () -> ActionResult,
    visibilityState: MutableState<Boolean>,
) {
    visibilityState.value = true
    block()
    visibilityState.value = false
}
