/*
 * Builds a RequestState.Success from a nullable id, a response status and a message, in that
 * order.
 */
package palette.enhancement.start

import palette.enhancement.data.request_manager.PaletteResponseStatus
import app.lifecycle.RequestState

internal object PaletteResponseConstructorRef {
    operator fun invoke(id: String?, status: PaletteResponseStatus, message: String) =
        RequestState.Success(id, status, message)
}
