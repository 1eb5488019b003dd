/*
 * Events the archive list view model can be set to. The two deletion events carry the affected
 * ArchiveFile, and the rest are singletons.
 */
package app.grid

import app.tracking.ArchiveFile

sealed interface ArchiveListEvent {
    data class DeleteConfirmation(val item: ArchiveFile) : ArchiveListEvent

    data class Delete(val item: ArchiveFile) : ArchiveListEvent

    data object FileAccessPermissionDenied : ArchiveListEvent

    data object Rating : ArchiveListEvent

    data object SelectionModeDeleteConfirmation : ArchiveListEvent

    data object ShowRequestEstimateTimeWarning : ArchiveListEvent
}
