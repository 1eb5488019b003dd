/*
 * Wraps the manager's cancelRequest call as a no-argument suspend function that can be passed as a
 * block.
 */
package palette.removeBackground

import kotlin.coroutines.Continuation

class `CancelRequestContinuation`(
    private val manager: PaletteRemoveBackgroundRequestManager,
    continuation: Continuation<Any?>?
) : suspend () -> Unit {
    var managerRef: PaletteRemoveBackgroundRequestManager? = null

    override suspend fun invoke() = manager.cancelRequest()
}
