package palette.removeBackground

import kotlin.coroutines.Continuation

class `CancelRequestContinuation`(
    private val manager: PaletteRemoveBackgroundRequestManager,
    continuation: Continuation<Any?>?
) : suspend () -> Unit {
    var managerRef: PaletteRemoveBackgroundRequestManager? = null

    var result: Any? = null

    var label: Int = 0

    override suspend fun invoke() = manager.cancelRequest()
}
