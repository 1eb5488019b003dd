package archive.detail

/**
 * Passes title and text through to the DAO's updateRequest.
 */
class UpdateTitleCoroutine(val viewModel: ArchiveDetailViewModel, val title: String, val text: String) {
    suspend fun run() {
        viewModel.repository.localDataSource.dao.updateRequest(title, text)
    }
}
