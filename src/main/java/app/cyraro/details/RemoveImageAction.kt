/*
 * Cancels the request by id, then deletes the file, swallowing any deletion exception.
 */
package app.cyraro.details

import java.io.File

suspend fun removeImageAction(
    vm: CyraroDetailsViewModel,
    id: String,
    filePath: String
) {
    vm.cyraroRepository.cancelRequest(id)

    runCatching {
        File(filePath).delete()
    }
}
