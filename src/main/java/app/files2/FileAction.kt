/*
 * Closed set of file actions: two carry a processed view, two a title string, and two carry
 * nothing.
 */
package app.files2

sealed interface FileAction {
    data object FileAccessPermissionDenied : FileAction

    data class Process(val processed: ProcessedFileView) : FileAction

    data class Rename(val processed: ProcessedFileView) : FileAction

    data class Delete(val title: String) : FileAction

    data class DeleteConfirmation(val title: String) : FileAction

    data object Rating : FileAction
}
