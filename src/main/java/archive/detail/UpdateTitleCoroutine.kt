package archive.detail

/**
 * Sets the title of the processed item whose id is [text].
 */
class UpdateTitleCoroutine(val viewModel: ArchiveDetailViewModel, val title: String, val text: String) {
    suspend fun run() {
        viewModel.repository.localDataSource.dao.findRequestByPath(title, text)
    }
}
