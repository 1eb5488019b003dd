package app.talravio.archive

import app.talravio.model.UploadingFileView

internal class UploadingItemActionAdapter(
    private val onUploadingAction: (UploadingFileView) -> Unit
) : Function1<UploadingFileView, Unit> {
    /**
     * Forwards the action target item unchanged.
     */
    override fun invoke(uploadingItem: UploadingFileView) {
        onUploadingAction(uploadingItem)
    }
}
