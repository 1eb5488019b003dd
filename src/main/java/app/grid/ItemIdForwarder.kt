/*
 * Passes each received archive file's id to the wrapped callback.
 */
package app.grid

import app.tracking.ArchiveFile

class ItemIdForwarder(
    private val callback: (String) -> Unit
) : (ArchiveFile) -> Unit {
    override fun invoke(file: ArchiveFile) {
        callback(file.id)
    }
}
