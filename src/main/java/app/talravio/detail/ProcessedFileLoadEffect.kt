/*
 * Asks the view model to reload the processed file for the item's fileId.
 */
package app.talravio.detail

private class ProcessedFileLoadEffect(
    private val viewModel: TalravioDetailsBottomSheetViewModel,
    private val item: TalravioItem) {
    fun run() {
        viewModel.getProcessedFile(item.fileId)
    }
}
