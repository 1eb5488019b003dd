/*
 * Calls the DAO's updateRequest with an archive id; the view model uses it to mark a row's
 * feedback as given.
 */
package archive.detail

class UpdateFeedbackSentCoroutine(val viewModel: ArchiveDetailViewModel, val id: String) {
    suspend fun run() {
        viewModel.repository.localDataSource.dao.updateRequest(id)
    }
}
