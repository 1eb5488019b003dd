/*
 * Models what the archive screen can show. Item actions carry a ProcessedItem, the two deletion
 * steps carry a TitledItem, and two objects need no data.
 */
package app.talravio.archive

import app.talravio.model.ProcessedItem
import app.talravio.model.TitledItem

sealed interface ArchiveAction {
    data class Details(val processed: ProcessedItem) : ArchiveAction
    data class Process(val processed: ProcessedItem) : ArchiveAction
    data class Rename(val processed: ProcessedItem) : ArchiveAction
    data class DeleteConfirmation(val item: TitledItem) : ArchiveAction
    data class Delete(val item: TitledItem) : ArchiveAction
    data object FileAccessPermissionDenied : ArchiveAction
    data object Rating : ArchiveAction
}
