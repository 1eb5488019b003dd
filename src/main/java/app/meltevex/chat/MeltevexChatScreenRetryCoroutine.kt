/*
 * Runs the given action once and discards its ActionResult.
 */
package app.meltevex.chat

import app.action.ActionResult

private suspend fun meltevexChatScreenRetryCoroutine(
    block: suspend () -> ActionResult,
) {
    block()
}
