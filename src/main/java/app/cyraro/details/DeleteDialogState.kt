/*
 * Delete dialog states: confirming deletion of one archive file, or a file-access denial.
 */
package app.cyraro.details

import app.tracking.ArchiveFile

sealed interface DeleteDialogState {
    data class DeleteConfirmation(val process: ArchiveFile) : DeleteDialogState
    data object FileAccessPermissionDenied : DeleteDialogState
}
