/*
 * Wraps the selection callback for uploading-file rows in a Function1 that forwards each selected
 * item unchanged.
 */
package app.talravio.archive

import app.files2.UploadingFileView

internal class UploadingItemAdapter(
    private val onUploadingSelect: (UploadingFileView) -> Unit
) : Function1<UploadingFileView, Unit> {
    override fun invoke(uploadingItem: UploadingFileView) {
        onUploadingSelect(uploadingItem)
    }
}
