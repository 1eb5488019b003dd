/*
 * Builds a coroutine body that cancels the scheduler, then marks the request as succeeded in the
 * repository.
 */
package app.palette.tracking

import kotlinx.coroutines.CoroutineScope
import requestmodels.DownloadRequest

internal fun PaletteRemoveObjectRequestManager.markAsSuccessOperation(
    request: DownloadRequest
): suspend CoroutineScope.() -> Unit = {
    scheduler.cancel()
    repository.markAsSuccess(request.id)
}
