/*
 * Wraps the action callback for uploading-file rows in a Function1 that forwards each item
 * directly to that callback.
 */
package app.talravio.archive

import app.files2.UploadingFileView

internal class UploadingItemActionAdapter(
    private val onUploadingAction: (UploadingFileView) -> Unit
) : Function1<UploadingFileView, Unit> {
    override fun invoke(uploadingItem: UploadingFileView) {
        onUploadingAction(uploadingItem)
    }
}
