package app.ui.actions

import java.io.File

/**
 * Coroutine for removeProcessed — deletes the stored entry, then its file.
 */
internal suspend fun ArchiveListViewModel.removeProcessed(itemId: String, filePath: String) {
    // The stored entry is deleted first, so a file deletion failure leaves no dangling row
    // pointing at it.
    archiveRepository.localDataSource.dao.deleteProcessed(itemId)
    // Deletion failures are swallowed; a missing file or a false return has no effect on the
    // caller.
    runCatching { File(filePath).delete() }
}
